/*
 * Registers an injector for MoreFragment. The module declares a subcomponent that installs
 * MoreFragmentModule and adds that subcomponent's factory to a map of injector factories keyed by
 * class. A DispatchingAndroidInjector looks up the fragment's runtime class in that map, builds
 * the subcomponent and injects the fragment with it.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.more.MoreFragment;
import com.torralix.bets.app.ui.feature.more.MoreFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares MoreFragmentSubcomponent and binds its factory into the injector map.
 */
@dagger.Module(subcomponents = HomeFragmentProvider_BindMoreFragment.MoreFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindMoreFragment {
  /**
   * The private constructor stops anyone creating the abstract module; Dagger only reads its
   * annotations.
   */
  private HomeFragmentProvider_BindMoreFragment() {}

  /**
   * This puts the factory under the key MoreFragment.class. Binding the same key twice in one
   * component fails when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(MoreFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MoreFragmentSubcomponent.Factory builder);

  /**
   * Injects {@link MoreFragment} using
   * {@link com.torralix.bets.app.ui.feature.more.MoreFragmentModule}.
   */
  @Subcomponent(modules = MoreFragmentModule.class)
  public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreFragment> {}
  }
}
