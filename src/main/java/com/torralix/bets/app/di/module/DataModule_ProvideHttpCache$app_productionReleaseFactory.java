/*
 * Produces the OkHttp Cache from the Application by calling DataModule.provideHttpCache with the
 * provider's current Application. This Cache is one of the inputs the OkHttpClient factory in this
 * package asks for.
 */
package com.torralix.bets.app.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideHttpCache$app_productionReleaseFactory
    implements Factory<Cache> {
  private final DataModule module;

  /**
   * Resolved inside each get() call, so the Application is fetched only when a Cache is requested.
   */
  private final Provider<Application> applicationProvider;

  public DataModule_ProvideHttpCache$app_productionReleaseFactory(
      DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideHttpCache$app_productionRelease(module, applicationProvider.get());
  }

  public static DataModule_ProvideHttpCache$app_productionReleaseFactory create(
      DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvideHttpCache$app_productionReleaseFactory(
        module, applicationProvider);
  }

  /**
   * Shared path for get() and direct callers. A null Cache from the module throws a
   * NullPointerException here, before it can reach the client builder.
   */
  public static Cache provideHttpCache$app_productionRelease(
      DataModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache$app_productionRelease(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
