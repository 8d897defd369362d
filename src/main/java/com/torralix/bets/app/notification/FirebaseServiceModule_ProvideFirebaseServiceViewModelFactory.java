/*
 * Builds a FirebaseServiceViewModel on demand by taking a DataManager and a SchedulerProvider from
 * their providers and passing them to the module's provide method. The static
 * provideFirebaseServiceViewModel makes that call itself, so it can be used without a factory
 * instance, and it rejects a null result. The module instance is held for the factory's whole life
 * and reused on every get().
 */
package com.torralix.bets.app.notification;

import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseServiceModule_ProvideFirebaseServiceViewModelFactory implements Factory<FirebaseServiceViewModel> {
  private final FirebaseServiceModule module;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public FirebaseServiceModule_ProvideFirebaseServiceViewModelFactory(FirebaseServiceModule module,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FirebaseServiceViewModel get() {
    // Each get() asks both providers for values before building; whether those values are new or
    // reused depends on the providers' scoping.
    return provideFirebaseServiceViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static FirebaseServiceModule_ProvideFirebaseServiceViewModelFactory create(
      FirebaseServiceModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FirebaseServiceModule_ProvideFirebaseServiceViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static FirebaseServiceViewModel provideFirebaseServiceViewModel(
      FirebaseServiceModule instance, DataManager dataManager,
      SchedulerProvider schedulerProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the provide method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideFirebaseServiceViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
