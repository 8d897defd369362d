/*
 * Produces ApiHeaders objects whose only dependency is a SharedPrefsService. get() asks the stored
 * provider for one on every call and forwards it to newInstance, which calls the constructor.
 */
package com.torralix.bets.app.data.storage.remote.api;

import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiHeaders_Factory implements Factory<ApiHeaders> {
  private final Provider<SharedPrefsService> sharedPrefsServiceProvider;

  public ApiHeaders_Factory(Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    this.sharedPrefsServiceProvider = sharedPrefsServiceProvider;
  }

  @Override
  public ApiHeaders get() {
    // Each call yields a new ApiHeaders. The SharedPrefsService may still be shared, depending on
    // what the provider returns.
    return newInstance(sharedPrefsServiceProvider.get());
  }

  public static ApiHeaders_Factory create(Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    return new ApiHeaders_Factory(sharedPrefsServiceProvider);
  }

  public static ApiHeaders newInstance(SharedPrefsService sharedPrefsService) {
    return new ApiHeaders(sharedPrefsService);
  }
}
