/*
 * Builds a RemoteApiHelper from Retrofit via DataModule.providesRemoteApiHelper. The helper
 * produced here is one of the inputs the RemoteApiService factory asks for. So this factory runs
 * whenever that service is constructed, on top of that factory's own Retrofit lookup.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.data.storage.remote.api.RemoteApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesRemoteApiHelperFactory
    implements Factory<RemoteApiHelper> {
  private final DataModule module;

  /**
   * Fetched inside get(). Each helper is built around the Retrofit instance that provider returns
   * at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesRemoteApiHelperFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteApiHelper get() {
    return providesRemoteApiHelper(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesRemoteApiHelperFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesRemoteApiHelperFactory(module, retrofitProvider);
  }

  /**
   * A null helper from the module throws a NullPointerException before it can be passed into the
   * RemoteApiService.
   */
  public static RemoteApiHelper providesRemoteApiHelper(
      DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesRemoteApiHelper(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
