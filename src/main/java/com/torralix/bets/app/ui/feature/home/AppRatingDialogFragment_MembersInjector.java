/*
 * Fills two members of an AppRatingDialogFragment: the dagger.android injector through the
 * dialog-fragment base injector, and then the homeViewModel field. Both providers are stored at
 * construction and read again on every injectMembers call, so the HomeViewModel provider's scope
 * decides whether this dialog shares its view model.
 */
package com.torralix.bets.app.ui.feature.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class AppRatingDialogFragment_MembersInjector implements MembersInjector<AppRatingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public AppRatingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<AppRatingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new AppRatingDialogFragment_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(AppRatingDialogFragment instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Placed after the base call so inherited members are set before this class's field.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(AppRatingDialogFragment instance,
      HomeViewModel homeViewModel) {
    // Plain assignment with no check; whatever value is passed, including null, ends up on the
    // dialog.
    instance.homeViewModel = homeViewModel;
  }
}
