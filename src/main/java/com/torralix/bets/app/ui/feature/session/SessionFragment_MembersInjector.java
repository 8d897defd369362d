/*
 * Performs field injection for SessionFragment. It stores the DaggerFragment Android injector
 * first and the HomeViewModel second, each taken from its provider when injectMembers runs. The
 * public static setter lets a caller set the view model without going through the providers.
 */
package com.torralix.bets.app.ui.feature.session;

import com.torralix.bets.app.ui.feature.home.HomeViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public SessionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<SessionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new SessionFragment_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // This must happen for every instance, because DaggerFragment uses this injector to inject
    // anything hosted beneath it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider is queried per call, so two SessionFragments receive the same HomeViewModel
    // only if that provider returns the same object.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(SessionFragment instance, HomeViewModel homeViewModel) {
    // The assignment needs homeViewModel to be at least package-visible in SessionFragment.
    instance.homeViewModel = homeViewModel;
  }
}
