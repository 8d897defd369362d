/*
 * Injects MoreFragment with three values, each taken from its provider on every injectMembers
 * call. The dispatching injector is set through DaggerFragment's helper, then homeViewModel, then
 * mMoreAdapter. The HomeViewModel type is also injected into HomeFragment and MyWagersFragment;
 * whether these fragments share one instance depends on the provider passed to create, not on this
 * class.
 */
package com.torralix.bets.app.ui.feature.more;

import com.torralix.bets.app.ui.feature.home.HomeViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  /**
   * This provider is typically backed by MoreFragmentModule_ProvideMoreAdapterFactory, which
   * builds each adapter from a DataManager.
   */
  private final Provider<MoreAdapter> mMoreAdapterProvider;

  public MoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider,
      Provider<MoreAdapter> mMoreAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
    this.mMoreAdapterProvider = mMoreAdapterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider,
      Provider<MoreAdapter> mMoreAdapterProvider) {
    return new MoreFragment_MembersInjector(androidInjectorProvider, homeViewModelProvider, mMoreAdapterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // The base-class field comes first, then the fragment's own fields. The two own-field
    // assignments do not depend on each other.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
    injectMMoreAdapter(instance, mMoreAdapterProvider.get());
  }

  /**
   * This writes the package-visible field directly, so MoreFragment.homeViewModel must not become
   * private.
   */
  public static void injectHomeViewModel(MoreFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  /**
   * The adapter is assigned as is; any null check happens in the factory that supplies it, not
   * here.
   */
  public static void injectMMoreAdapter(MoreFragment instance, MoreAdapter mMoreAdapter) {
    instance.mMoreAdapter = mMoreAdapter;
  }
}
