/*
 * Sets the view-model field of a messaging service: injectMembers takes one
 * FirebaseServiceViewModel from the stored provider and passes it to the static injectViewModel,
 * which only assigns the field.
 */
package com.torralix.bets.app.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrfFirebaseMessagingService_MembersInjector implements MembersInjector<DrfFirebaseMessagingService> {
  private final Provider<FirebaseServiceViewModel> viewModelProvider;

  public DrfFirebaseMessagingService_MembersInjector(
      Provider<FirebaseServiceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DrfFirebaseMessagingService> create(
      Provider<FirebaseServiceViewModel> viewModelProvider) {
    return new DrfFirebaseMessagingService_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DrfFirebaseMessagingService instance) {
    // get() is called once per injection, so the provider's scoping decides whether services share
    // one view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DrfFirebaseMessagingService instance,
      FirebaseServiceViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
