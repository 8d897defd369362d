/*
 * Assembles the RemoteApiService from three inputs: a Retrofit instance, a RemoteApiHelper and
 * ApiHeaders, passed to DataModule.provideRemoteApiService. Retrofit comes from the chain that
 * starts with the Cache and OkHttpClient factories. RemoteApiHelper is itself built from Retrofit,
 * and ApiHeaders from the preferences service. This factory therefore sits at the end of the
 * network setup path in this package.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.data.storage.remote.api.ApiHeaders;
import com.torralix.bets.app.data.storage.remote.api.RemoteApiHelper;
import com.torralix.bets.app.data.storage.remote.api.RemoteApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideRemoteApiService$app_productionReleaseFactory
    implements Factory<RemoteApiService> {
  private final DataModule module;

  /**
   * Retrofit is requested here and again indirectly through the helper's own factory. Whether both
   * get the same instance depends on how the Retrofit provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Helper passed to the module next to Retrofit.
   */
  private final Provider<RemoteApiHelper> remoteApiHelperProvider;

  /**
   * Headers built from the preferences service by the ApiHeaders factory.
   */
  private final Provider<ApiHeaders> apiHeadersProvider;

  public DataModule_ProvideRemoteApiService$app_productionReleaseFactory(
      DataModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<RemoteApiHelper> remoteApiHelperProvider,
      Provider<ApiHeaders> apiHeadersProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.remoteApiHelperProvider = remoteApiHelperProvider;
    this.apiHeadersProvider = apiHeadersProvider;
  }

  @Override
  public RemoteApiService get() {
    // The three providers are resolved in order (Retrofit, helper, headers) on every call.
    // Building the helper may trigger its own Retrofit lookup.
    return provideRemoteApiService$app_productionRelease(
        module,
        retrofitProvider.get(),
        remoteApiHelperProvider.get(),
        apiHeadersProvider.get());
  }

  public static DataModule_ProvideRemoteApiService$app_productionReleaseFactory create(
      DataModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<RemoteApiHelper> remoteApiHelperProvider,
      Provider<ApiHeaders> apiHeadersProvider) {
    return new DataModule_ProvideRemoteApiService$app_productionReleaseFactory(
        module, retrofitProvider, remoteApiHelperProvider, apiHeadersProvider);
  }

  /**
   * The module call happens first and the null check after it. A null service throws a
   * NullPointerException here rather than reaching callers.
   */
  public static RemoteApiService provideRemoteApiService$app_productionRelease(
      DataModule instance,
      Retrofit retrofit,
      RemoteApiHelper remoteApiHelper,
      ApiHeaders apiHeaders) {
    return Preconditions.checkNotNull(
        instance.provideRemoteApiService$app_productionRelease(
            retrofit, remoteApiHelper, apiHeaders),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
