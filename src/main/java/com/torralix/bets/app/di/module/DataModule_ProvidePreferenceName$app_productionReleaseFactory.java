/*
 * Supplies a String from DataModule.providePreferenceName. It takes no other dependencies, and
 * get() and the static helper share the same module call and null check.
 */
package com.torralix.bets.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidePreferenceName$app_productionReleaseFactory
    implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvidePreferenceName$app_productionReleaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName$app_productionRelease(module);
  }

  public static DataModule_ProvidePreferenceName$app_productionReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvidePreferenceName$app_productionReleaseFactory(module);
  }

  /**
   * A null name from the module throws a NullPointerException rather than being injected wherever
   * this String is requested.
   */
  public static String providePreferenceName$app_productionRelease(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.providePreferenceName$app_productionRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
