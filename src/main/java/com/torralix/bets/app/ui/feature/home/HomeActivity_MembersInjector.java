/*
 * Fills two members of HomeActivity: the dagger.android injector through the AppCompat activity
 * injector, then the homeViewModel field. The providers are stored at construction and read on
 * each injectMembers call; whether the activity shares its HomeViewModel with the dialogs that
 * also receive one depends on that provider's scope.
 */
package com.torralix.bets.app.ui.feature.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class injection, so inherited members are set before the activity's own
    // field.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(HomeActivity instance, HomeViewModel homeViewModel) {
    // Direct assignment without checks; the field must be reachable from this package.
    instance.homeViewModel = homeViewModel;
  }
}
