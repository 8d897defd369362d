/*
 * Assembles RemoteApiService instances from a Retrofit object, a RemoteApiHelper and an
 * ApiHeaders, each held behind its own provider. get() reads the three providers and passes their
 * results to newInstance, and create() only wraps the providers in a new factory. Nothing is
 * cached, so every get() returns a newly constructed service.
 */
package com.torralix.bets.app.data.storage.remote.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteApiService_Factory implements Factory<RemoteApiService> {
  private final Provider<Retrofit> mRetrofitProvider;

  private final Provider<RemoteApiHelper> mRemoteApiHelperProvider;

  private final Provider<ApiHeaders> apiHeadersProvider;

  public RemoteApiService_Factory(Provider<Retrofit> mRetrofitProvider,
      Provider<RemoteApiHelper> mRemoteApiHelperProvider,
      Provider<ApiHeaders> apiHeadersProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
    this.mRemoteApiHelperProvider = mRemoteApiHelperProvider;
    this.apiHeadersProvider = apiHeadersProvider;
  }

  @Override
  public RemoteApiService get() {
    // The values are passed by position, so their order (Retrofit, helper, headers) must match
    // RemoteApiService's constructor. A provider that throws stops construction before any later
    // provider is read.
    return newInstance(mRetrofitProvider.get(), mRemoteApiHelperProvider.get(), apiHeadersProvider.get());
  }

  public static RemoteApiService_Factory create(Provider<Retrofit> mRetrofitProvider,
      Provider<RemoteApiHelper> mRemoteApiHelperProvider,
      Provider<ApiHeaders> apiHeadersProvider) {
    return new RemoteApiService_Factory(mRetrofitProvider, mRemoteApiHelperProvider, apiHeadersProvider);
  }

  // A direct construction path for callers that already have all three dependencies in hand.
  public static RemoteApiService newInstance(Retrofit mRetrofit, RemoteApiHelper mRemoteApiHelper,
      ApiHeaders apiHeaders) {
    return new RemoteApiService(mRetrofit, mRemoteApiHelper, apiHeaders);
  }
}
