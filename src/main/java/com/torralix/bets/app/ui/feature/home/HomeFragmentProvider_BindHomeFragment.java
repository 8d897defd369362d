/*
 * Links HomeFragment to a subcomponent that installs HomeFragmentModule by binding that
 * subcomponent's factory into the class-keyed injector map.
 */
package com.torralix.bets.app.ui.feature.home;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentProvider_BindHomeFragment.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindHomeFragment {
  private HomeFragmentProvider_BindHomeFragment() {}

  @Binds
  @ClassKey(HomeFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * Each injection calls the factory again and gets a new subcomponent, so unscoped bindings from
   * HomeFragmentModule are rebuilt for each fragment.
   */
  @Subcomponent(modules = HomeFragmentModule.class)
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
