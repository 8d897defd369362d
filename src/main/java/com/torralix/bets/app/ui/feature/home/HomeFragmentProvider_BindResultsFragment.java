/*
 * Registers an injector for ResultFragment. The subcomponent factory declared here goes into the
 * class-keyed map of injector factories. When the dispatching injector meets a ResultFragment, it
 * creates this subcomponent, whose bindings come from ResultsFragmentModule, and injects the
 * fragment's fields through it.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.results.ResultFragment;
import com.torralix.bets.app.ui.feature.results.ResultsFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares ResultFragmentSubcomponent and binds its factory into the injector map.
 */
@dagger.Module(subcomponents = HomeFragmentProvider_BindResultsFragment.ResultFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindResultsFragment {
  /**
   * The constructor is never called, because the module is only a carrier for annotations.
   */
  private HomeFragmentProvider_BindResultsFragment() {}

  /**
   * The key is ResultFragment.class, the exact runtime class the dispatcher looks up. A subclass
   * of ResultFragment would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResultFragmentSubcomponent.Factory builder);

  /**
   * Injects {@link ResultFragment} using
   * {@link com.torralix.bets.app.ui.feature.results.ResultsFragmentModule}.
   */
  @Subcomponent(modules = ResultsFragmentModule.class)
  public interface ResultFragmentSubcomponent extends AndroidInjector<ResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResultFragment> {}
  }
}
