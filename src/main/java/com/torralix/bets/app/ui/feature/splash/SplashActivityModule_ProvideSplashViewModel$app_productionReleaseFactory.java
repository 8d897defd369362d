/*
 * Supplies the SplashViewModel by handing a DataManager and a SchedulerProvider to
 * SplashActivityModule.provideSplashViewModel$app_productionRelease. get() reads both providers
 * and then delegates to the static method of the same name. That method rejects a null module
 * result, so callers never receive null.
 */
package com.torralix.bets.app.ui.feature.splash;

import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashViewModel$app_productionReleaseFactory implements Factory<SplashViewModel> {
  /**
   * This module instance is held for the factory's lifetime and is called on every get().
   */
  private final SplashActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SplashActivityModule_ProvideSplashViewModel$app_productionReleaseFactory(
      SplashActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are read on every call, not cached, so each get() can yield a different view
    // model unless the module or the providers reuse one.
    return provideSplashViewModel$app_productionRelease(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static SplashActivityModule_ProvideSplashViewModel$app_productionReleaseFactory create(
      SplashActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // This only wraps the arguments; nothing is resolved until get() is called.
    return new SplashActivityModule_ProvideSplashViewModel$app_productionReleaseFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static SplashViewModel provideSplashViewModel$app_productionRelease(
      SplashActivityModule module, DataManager dataManager, SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSplashViewModel$app_productionRelease(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
