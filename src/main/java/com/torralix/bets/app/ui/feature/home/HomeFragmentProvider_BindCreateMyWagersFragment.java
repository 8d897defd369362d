/*
 * Puts the MyWagersFragment subcomponent factory into the map of injector factories keyed by
 * class, so injection of that fragment resolves to a subcomponent that installs
 * MyWagersFragmentModule.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragment;
import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentProvider_BindCreateMyWagersFragment.MyWagersFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindCreateMyWagersFragment {
  private HomeFragmentProvider_BindCreateMyWagersFragment() {}

  @Binds
  @ClassKey(MyWagersFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyWagersFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = MyWagersFragmentModule.class)
  public interface MyWagersFragmentSubcomponent extends AndroidInjector<MyWagersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyWagersFragment> {}
  }
}
