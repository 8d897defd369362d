/*
 * Fills HomeFragment's injectable fields. injectMembers calls get() once on each stored provider
 * and assigns the result: first the dispatching injector through DaggerFragment's helper, then
 * homeViewModel. Because providers are stored rather than values, every injectMembers call asks
 * again. Whether that returns the same HomeViewModel depends on the provider's scope, which this
 * class does not control.
 */
package com.torralix.bets.app.ui.feature.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The superclass's injector field is set before the subclass field, keeping superclass-first
    // injection order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  /**
   * This assigns the field directly, so HomeFragment.homeViewModel must stay non-private and in
   * this package. Being static, it can also be called without an injector instance.
   */
  public static void injectHomeViewModel(HomeFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }
}
