/*
 * Injects MyWagersFragment. injectMembers sets the dispatching injector through DaggerFragment's
 * helper and then the homeViewModel field, calling get() on each provider per injection. It has
 * the same shape as HomeFragment's injector, so both fragments receive whatever HomeViewModel the
 * supplied provider yields, possibly the same instance if that binding is scoped.
 */
package com.torralix.bets.app.ui.feature.mywagers;

import com.torralix.bets.app.ui.feature.home.HomeViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyWagersFragment_MembersInjector implements MembersInjector<MyWagersFragment> {
  /**
   * This provider supplies the injector that the fragment's own child fragments will use.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public MyWagersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<MyWagersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new MyWagersFragment_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(MyWagersFragment instance) {
    // The order is superclass field first, then the subclass's view model; each get() happens at
    // this point, not at construction.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  /**
   * The direct assignment requires MyWagersFragment.homeViewModel to be visible from this package.
   */
  public static void injectHomeViewModel(MyWagersFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }
}
