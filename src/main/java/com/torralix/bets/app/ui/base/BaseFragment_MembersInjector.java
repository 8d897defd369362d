/*
 * Injects a generic BaseFragment by passing a DispatchingAndroidInjector to dagger.android's
 * support fragment injector, which stores it on the instance; nothing else is set.
 */
package com.torralix.bets.app.ui.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<V extends BaseViewModel<?>> implements MembersInjector<BaseFragment<V>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <V extends BaseViewModel<?>> MembersInjector<BaseFragment<V>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseFragment_MembersInjector<V>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<V> instance) {
    // The injector value is fetched here at injection time, not when this object is built, so each
    // injectMembers call reads the provider again.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
