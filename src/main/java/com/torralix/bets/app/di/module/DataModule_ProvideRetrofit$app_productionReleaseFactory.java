/*
 * Turns an OkHttpClient into a Retrofit instance through DataModule.provideRetrofit. The client
 * comes from the OkHttpClient factory. The resulting Retrofit feeds both the RemoteApiHelper and
 * RemoteApiService factories.
 */
package com.torralix.bets.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofit$app_productionReleaseFactory
    implements Factory<Retrofit> {
  private final DataModule module;

  /**
   * Resolved on each get(), so every Retrofit produced here is built around the client the
   * provider returns at that call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofit$app_productionReleaseFactory(
      DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit$app_productionRelease(module, okHttpClientProvider.get());
  }

  public static DataModule_ProvideRetrofit$app_productionReleaseFactory create(
      DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofit$app_productionReleaseFactory(
        module, okHttpClientProvider);
  }

  /**
   * Null from the module throws a NullPointerException. Downstream helpers and services can rely
   * on a non-null Retrofit.
   */
  public static Retrofit provideRetrofit$app_productionRelease(
      DataModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit$app_productionRelease(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
