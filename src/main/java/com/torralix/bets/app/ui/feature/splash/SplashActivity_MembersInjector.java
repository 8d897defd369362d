/*
 * Injects a SplashActivity in two steps. It first sets the Android injector that
 * DaggerAppCompatActivity holds, then the viewModel field from a SplashViewModel provider. The
 * providers are read during injectMembers, not when the injector is built.
 */
package com.torralix.bets.app.ui.feature.splash;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SplashViewModel> viewModelProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashViewModel> viewModelProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Ordered before the view model so that activity-level injection support is set first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The SplashViewModel is pulled from its provider here, at each injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SplashActivity instance, SplashViewModel viewModel) {
    // A plain field assignment, so viewModel must not be private in SplashActivity.
    instance.viewModel = viewModel;
  }
}
