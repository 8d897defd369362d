/*
 * Builds ApiHeaders from a SharedPrefsService. get() resolves the service from its provider and
 * passes it through the static helper to DataModule.provideApiHeaders. Going through that helper
 * means every path gets the same null check.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;
import com.torralix.bets.app.data.storage.remote.api.ApiHeaders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideApiHeadersFactory implements Factory<ApiHeaders> {
  private final DataModule module;

  /**
   * This provider is queried on every get(), so each call may see a different SharedPrefsService,
   * depending on that provider's own scoping.
   */
  private final Provider<SharedPrefsService> sharedPrefsServiceProvider;

  public DataModule_ProvideApiHeadersFactory(
      DataModule module, Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    this.module = module;
    this.sharedPrefsServiceProvider = sharedPrefsServiceProvider;
  }

  @Override
  public ApiHeaders get() {
    return provideApiHeaders(module, sharedPrefsServiceProvider.get());
  }

  public static DataModule_ProvideApiHeadersFactory create(
      DataModule module, Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    return new DataModule_ProvideApiHeadersFactory(module, sharedPrefsServiceProvider);
  }

  /**
   * A null result from the module method throws a NullPointerException with the given message
   * instead of injecting null.
   */
  public static ApiHeaders provideApiHeaders(
      DataModule instance, SharedPrefsService sharedPrefsService) {
    return Preconditions.checkNotNull(
        instance.provideApiHeaders(sharedPrefsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
