/*
 * Wraps a SharedPrefsService into a SharedPrefsHelper through DataModule.providePreferencesHelper.
 * get() resolves the service from its provider and routes it through the static helper. The
 * helper's null check guards both the instance and the static entry points. No helper instance is
 * retained here, so sharing depends on the supplied provider and on the module method.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsHelper;
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesHelper$app_productionReleaseFactory
    implements Factory<SharedPrefsHelper> {
  private final DataModule module;

  /**
   * The same SharedPrefsService type also feeds the ApiHeaders and OkHttpClient factories in this
   * package. How many instances exist depends on that provider's scope.
   */
  private final Provider<SharedPrefsService> sharedPrefsServiceProvider;

  public DataModule_ProvidePreferencesHelper$app_productionReleaseFactory(
      DataModule module, Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    this.module = module;
    this.sharedPrefsServiceProvider = sharedPrefsServiceProvider;
  }

  /**
   * One provider lookup and one module call per get(). Two calls can yield two helpers unless the
   * module or provider reuses one.
   */
  @Override
  public SharedPrefsHelper get() {
    return providePreferencesHelper$app_productionRelease(
        module, sharedPrefsServiceProvider.get());
  }

  public static DataModule_ProvidePreferencesHelper$app_productionReleaseFactory create(
      DataModule module, Provider<SharedPrefsService> sharedPrefsServiceProvider) {
    return new DataModule_ProvidePreferencesHelper$app_productionReleaseFactory(
        module, sharedPrefsServiceProvider);
  }

  /**
   * Usable without a provider when the service is already at hand. A null return still throws a
   * NullPointerException with the shown message.
   */
  public static SharedPrefsHelper providePreferencesHelper$app_productionRelease(
      DataModule instance, SharedPrefsService sharedPrefsService) {
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper$app_productionRelease(sharedPrefsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
