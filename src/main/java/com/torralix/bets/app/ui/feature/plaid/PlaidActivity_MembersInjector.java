/*
 * Injects PlaidActivity. injectMembers sets the dispatching injector through
 * DaggerAppCompatActivity's helper, because the target is an activity and not a fragment, then
 * sets plaidViewModel. Each injection calls get() on both providers, and the view model provider
 * is typically backed by PlaidActivityModule_ProvidePlaidViewModelFactory.
 */
package com.torralix.bets.app.ui.feature.plaid;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PlaidActivity_MembersInjector implements MembersInjector<PlaidActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PlaidViewModel> plaidViewModelProvider;

  public PlaidActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlaidViewModel> plaidViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.plaidViewModelProvider = plaidViewModelProvider;
  }

  public static MembersInjector<PlaidActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PlaidViewModel> plaidViewModelProvider) {
    return new PlaidActivity_MembersInjector(androidInjectorProvider, plaidViewModelProvider);
  }

  @Override
  public void injectMembers(PlaidActivity instance) {
    // The activity's injector field must be set so that fragments hosted by this activity can be
    // injected through it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPlaidViewModel(instance, plaidViewModelProvider.get());
  }

  /**
   * This assigns the field directly, so PlaidActivity.plaidViewModel must remain non-private
   * within this package.
   */
  public static void injectPlaidViewModel(PlaidActivity instance, PlaidViewModel plaidViewModel) {
    instance.plaidViewModel = plaidViewModel;
  }
}
