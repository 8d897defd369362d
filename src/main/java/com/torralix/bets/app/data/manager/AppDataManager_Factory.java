/*
 * Builds AppDataManager objects for the injection graph by pulling a Context, ApiHeaders,
 * RemoteApiService and SharedPrefsService from four providers and passing them to newInstance,
 * which runs the constructor. The constructor and create() only store the providers. No result is
 * cached here, so each get() constructs a new AppDataManager, while whether its dependencies are
 * shared depends on what the providers return.
 */
package com.torralix.bets.app.data.manager;

import android.content.Context;

import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;
import com.torralix.bets.app.data.storage.remote.api.ApiHeaders;
import com.torralix.bets.app.data.storage.remote.api.RemoteApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHeaders> appHeadersProvider;

  private final Provider<RemoteApiService> remoteApiServiceProvider;

  private final Provider<SharedPrefsService> sharedPrefsServiceProvider;

  public AppDataManager_Factory(Provider<Context> contextProvider,
      Provider<ApiHeaders> appHeadersProvider, Provider<RemoteApiService> remoteApiServiceProvider,
      Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    this.contextProvider = contextProvider;
    this.appHeadersProvider = appHeadersProvider;
    this.remoteApiServiceProvider = remoteApiServiceProvider;
    this.sharedPrefsServiceProvider = sharedPrefsServiceProvider;
  }

  @Override
  public AppDataManager get() {
    // The providers are queried in the constructor's argument order: context, headers, remote
    // service, then shared prefs. If one of them throws, the providers after it are never asked.
    return newInstance(contextProvider.get(), appHeadersProvider.get(), remoteApiServiceProvider.get(), sharedPrefsServiceProvider.get());
  }

  public static AppDataManager_Factory create(Provider<Context> contextProvider,
      Provider<ApiHeaders> appHeadersProvider, Provider<RemoteApiService> remoteApiServiceProvider,
      Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    return new AppDataManager_Factory(contextProvider, appHeadersProvider, remoteApiServiceProvider, sharedPrefsServiceProvider);
  }

  // Lets callers that already hold resolved dependencies build the manager without wrapping them
  // in providers.
  public static AppDataManager newInstance(Context context, ApiHeaders appHeaders,
      RemoteApiService remoteApiService, SharedPrefsService sharedPrefsService) {
    return new AppDataManager(context, appHeaders, remoteApiService, sharedPrefsService);
  }
}
