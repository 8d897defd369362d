/*
 * Registers the subcomponent factory for AppRatingDialogFragment in the class-keyed map, so a
 * DispatchingAndroidInjector can build that subcomponent when the dialog asks to be injected.
 */
package com.torralix.bets.app.ui.feature.home;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentProvider_BindAppRatingDialogFragment.AppRatingDialogFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindAppRatingDialogFragment {
  /**
   * The module only declares abstract bindings and is never instantiated.
   */
  private HomeFragmentProvider_BindAppRatingDialogFragment() {}

  @Binds
  @ClassKey(AppRatingDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppRatingDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = HomeFragmentModule.class)
  public interface AppRatingDialogFragmentSubcomponent extends AndroidInjector<AppRatingDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppRatingDialogFragment> {}
  }
}
