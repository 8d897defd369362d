/*
 * Builds a HomeViewModel on demand by taking a DataManager and a SchedulerProvider from their
 * providers and passing them to HomeActivityModule's provide method. The static
 * provideHomeViewModel makes that call directly, so it works without a factory instance, and it
 * refuses a null result.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomeViewModelFactory implements Factory<HomeViewModel> {
  private final HomeActivityModule module;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public HomeActivityModule_ProvideHomeViewModelFactory(HomeActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are read on every get(), so new dependency values are used unless those
    // providers are scoped.
    return provideHomeViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static HomeActivityModule_ProvideHomeViewModelFactory create(HomeActivityModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new HomeActivityModule_ProvideHomeViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static HomeViewModel provideHomeViewModel(HomeActivityModule instance,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message,
    // since the method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideHomeViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
