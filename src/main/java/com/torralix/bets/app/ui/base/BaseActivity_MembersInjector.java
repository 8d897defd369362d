/*
 * Injects a generic BaseActivity by handing a DispatchingAndroidInjector to dagger.android's
 * AppCompat activity injector, which stores it on the instance; this injector sets no other
 * member, whatever V is.
 */
package com.torralix.bets.app.ui.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<V extends BaseViewModel<?>> implements MembersInjector<BaseActivity<V>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static <V extends BaseViewModel<?>> MembersInjector<BaseActivity<V>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseActivity_MembersInjector<V>(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V> instance) {
    // The injector is taken from the provider each time injectMembers runs, not once when this
    // object is built.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
