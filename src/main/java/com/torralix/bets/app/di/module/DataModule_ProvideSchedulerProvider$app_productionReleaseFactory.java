/*
 * Supplies a SchedulerProvider from DataModule.provideSchedulerProvider. It takes no dependencies
 * beyond the module, and each get() makes a fresh module call.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
    implements Factory<SchedulerProvider> {
  private final DataModule module;

  public DataModule_ProvideSchedulerProvider$app_productionReleaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider$app_productionRelease(module);
  }

  public static DataModule_ProvideSchedulerProvider$app_productionReleaseFactory create(
      DataModule module) {
    return new DataModule_ProvideSchedulerProvider$app_productionReleaseFactory(module);
  }

  /**
   * Same result as get() for callers holding the module directly. A null return throws a
   * NullPointerException with the shown message.
   */
  public static SchedulerProvider provideSchedulerProvider$app_productionRelease(
      DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider$app_productionRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
