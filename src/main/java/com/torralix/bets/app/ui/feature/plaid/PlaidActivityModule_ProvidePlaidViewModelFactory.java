/*
 * Supplies PlaidViewModel instances from PlaidActivityModule. get() resolves a DataManager and a
 * SchedulerProvider from their providers on every call, then the static helper passes both to the
 * module method. A null result causes a NullPointerException with the non-@Nullable message, so a
 * missing view model shows up during injection instead of later in the activity.
 */
package com.torralix.bets.app.ui.feature.plaid;

import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaidActivityModule_ProvidePlaidViewModelFactory implements Factory<PlaidViewModel> {
  private final PlaidActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The field named schedulerProvider is a Provider of SchedulerProvider; get() on it returns the
   * SchedulerProvider passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public PlaidActivityModule_ProvidePlaidViewModelFactory(
      PlaidActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlaidViewModel get() {
    // The DataManager is resolved before the SchedulerProvider, as arguments are evaluated left to
    // right. This order matters only if those providers have side effects.
    return providePlaidViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static PlaidActivityModule_ProvidePlaidViewModelFactory create(
      PlaidActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PlaidActivityModule_ProvidePlaidViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  /**
   * The static form lets component code pass already-resolved dependencies without going through
   * the factory object.
   */
  public static PlaidViewModel providePlaidViewModel(
      PlaidActivityModule instance, DataManager dataManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(
        instance.providePlaidViewModel(dataManager, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
