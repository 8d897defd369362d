/*
 * Builds the OkHttpClient from a Cache and a SharedPrefsService via
 * DataModule.provideOkHttpClient. Its inputs come from the HttpCache factory and the preferences
 * service. Its output is what the Retrofit factory consumes, so a change here reaches every
 * Retrofit-based service in the graph.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClient$app_productionReleaseFactory
    implements Factory<OkHttpClient> {
  private final DataModule module;

  /**
   * Supplies the Cache that the module method receives, normally produced by the HttpCache factory
   * path.
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Preferences service passed to the module alongside the cache. It is fetched on each get() like
   * the cache.
   */
  private final Provider<SharedPrefsService> sharedPrefsServiceProvider;

  public DataModule_ProvideOkHttpClient$app_productionReleaseFactory(
      DataModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sharedPrefsServiceProvider = sharedPrefsServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right: the cache first, then the preferences service. Each
    // get() repeats both lookups and calls the module again.
    return provideOkHttpClient$app_productionRelease(
        module, cacheProvider.get(), sharedPrefsServiceProvider.get());
  }

  public static DataModule_ProvideOkHttpClient$app_productionReleaseFactory create(
      DataModule module,
      Provider<Cache> cacheProvider,
      Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    return new DataModule_ProvideOkHttpClient$app_productionReleaseFactory(
        module, cacheProvider, sharedPrefsServiceProvider);
  }

  /**
   * A null client from the module is turned into a NullPointerException here. Consumers such as
   * Retrofit never receive a null client.
   */
  public static OkHttpClient provideOkHttpClient$app_productionRelease(
      DataModule instance, Cache cache, SharedPrefsService sharedPrefsService) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient$app_productionRelease(cache, sharedPrefsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
