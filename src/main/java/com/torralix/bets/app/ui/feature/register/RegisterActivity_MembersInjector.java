/*
 * Fills a RegisterActivity's injected fields. The Android injector that DaggerAppCompatActivity
 * keeps is set first, then the HomeViewModel field. injectMembers takes one value from each
 * provider per call and hands them to the static setters, which can also be called alone.
 */
package com.torralix.bets.app.ui.feature.register;

import com.torralix.bets.app.ui.feature.home.HomeViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public RegisterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeViewModel> homeViewModelProvider) {
    return new RegisterActivity_MembersInjector(androidInjectorProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Set first so the activity's own dispatching injector is in place before any feature field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model is fetched at injection time, so the activity gets whatever the provider
    // returns at that moment.
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectHomeViewModel(RegisterActivity instance, HomeViewModel homeViewModel) {
    // A direct field write, so homeViewModel cannot be private and this class must stay in the
    // RegisterActivity package.
    instance.homeViewModel = homeViewModel;
  }
}
