/*
 * Injects a generic BaseDialogFragment by passing a DispatchingAndroidInjector to dagger.android's
 * dialog-fragment injector, which stores it on the instance; this injector sets no other member.
 */
package com.torralix.bets.app.ui.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * V only narrows the instance type accepted; it does not change which injector is used.
 */
public final class BaseDialogFragment_MembersInjector<V extends BaseViewModel<?>> implements MembersInjector<BaseDialogFragment<V>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <V extends BaseViewModel<?>> MembersInjector<BaseDialogFragment<V>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseDialogFragment_MembersInjector<V>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<V> instance) {
    // A new get() happens on every injection, so the provider's scoping decides sharing.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
