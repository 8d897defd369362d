/*
 * Sets up a ResultFragment's injected fields. The DaggerFragment Android injector is stored first,
 * then the shared HomeViewModel type is written into the fragment's homeViewModel field. Both
 * values come from providers read once per injectMembers call.
 */
package com.torralix.bets.app.ui.feature.results;

import com.torralix.bets.app.ui.feature.home.HomeViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public ResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<ResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new ResultFragment_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    // The DaggerFragment setter is used here rather than the activity one, because ResultFragment
    // is injected as a fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A fresh provider read on each injection; whether fragments share one HomeViewModel depends
    // on that provider's scope.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(ResultFragment instance, HomeViewModel homeViewModel) {
    // The field is written directly, which requires it to be visible within this package.
    instance.homeViewModel = homeViewModel;
  }
}
