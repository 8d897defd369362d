/*
 * Supplies the graph's Context. It takes an Application from its provider and hands it to
 * DataModule.provideContext, then rejects a null return. Both get() and the static helper end in
 * the same module call.
 */
package com.torralix.bets.app.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideContext$app_productionReleaseFactory
    implements Factory<Context> {
  private final DataModule module;

  /**
   * Read afresh on each get(). This factory holds no Context of its own, so every call goes back
   * to the module.
   */
  private final Provider<Application> applicationProvider;

  public DataModule_ProvideContext$app_productionReleaseFactory(
      DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$app_productionRelease(module, applicationProvider.get());
  }

  public static DataModule_ProvideContext$app_productionReleaseFactory create(
      DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvideContext$app_productionReleaseFactory(
        module, applicationProvider);
  }

  /**
   * Callers that already hold an Application can use this static path directly and skip the
   * provider. The result is still null-checked, throwing a NullPointerException if the module
   * returns null.
   */
  public static Context provideContext$app_productionRelease(
      DataModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideContext$app_productionRelease(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
