/*
 * Supplies an OkHttp Interceptor straight from DataModule.provideOkhttpInterceptors. It needs no
 * other dependency, and each get() asks the module again.
 */
package com.torralix.bets.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class DataModule_ProvideOkhttpInterceptorsFactory
    implements Factory<Interceptor> {
  private final DataModule module;

  public DataModule_ProvideOkhttpInterceptorsFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideOkhttpInterceptors(module);
  }

  public static DataModule_ProvideOkhttpInterceptorsFactory create(DataModule module) {
    return new DataModule_ProvideOkhttpInterceptorsFactory(module);
  }

  /**
   * The module's return value must be non-null. Otherwise this throws a NullPointerException
   * carrying the shown message.
   */
  public static Interceptor provideOkhttpInterceptors(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkhttpInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
