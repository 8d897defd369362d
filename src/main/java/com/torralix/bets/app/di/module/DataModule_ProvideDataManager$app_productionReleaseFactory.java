/*
 * Exposes the DataManager type by fetching an AppDataManager from its provider and passing it
 * through DataModule.provideDataManager. Code that asks for DataManager therefore receives
 * whatever that module method returns for the concrete manager. No instance is kept here between
 * calls.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.data.manager.AppDataManager;
import com.torralix.bets.app.data.manager.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManager$app_productionReleaseFactory
    implements Factory<DataManager> {
  private final DataModule module;

  /**
   * The concrete manager is obtained anew on every get(). Whether it is shared across calls
   * depends on this provider, not on this class.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  public DataModule_ProvideDataManager$app_productionReleaseFactory(
      DataModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager$app_productionRelease(module, appDataManagerProvider.get());
  }

  public static DataModule_ProvideDataManager$app_productionReleaseFactory create(
      DataModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new DataModule_ProvideDataManager$app_productionReleaseFactory(
        module, appDataManagerProvider);
  }

  /**
   * The null check runs after the module call. A module method that returns null makes injection
   * of DataManager throw a NullPointerException.
   */
  public static DataManager provideDataManager$app_productionRelease(
      DataModule instance, AppDataManager appDataManager) {
    return Preconditions.checkNotNull(
        instance.provideDataManager$app_productionRelease(appDataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
