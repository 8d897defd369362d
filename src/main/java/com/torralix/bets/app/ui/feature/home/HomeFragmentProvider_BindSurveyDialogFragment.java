/*
 * Registers an injector for SurveyDialogFragment. Its subcomponent installs HomeFragmentModule
 * rather than a dialog-specific module, so the dialog sees the same module bindings as the home
 * screen. The factory goes into the class-keyed injector map that the dispatching injector reads
 * when the dialog asks to be injected.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.dialog.SurveyDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares SurveyDialogFragmentSubcomponent and binds its factory into the injector map.
 */
@dagger.Module(subcomponents = HomeFragmentProvider_BindSurveyDialogFragment.SurveyDialogFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindSurveyDialogFragment {
  /**
   * The private constructor blocks instantiation; the abstract class exists only for its binding
   * declarations.
   */
  private HomeFragmentProvider_BindSurveyDialogFragment() {}

  /**
   * This maps SurveyDialogFragment.class to the subcomponent factory. The parameter's type alone
   * chooses the factory implementation.
   */
  @Binds
  @IntoMap
  @ClassKey(SurveyDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects {@link SurveyDialogFragment} using
   * {@link com.torralix.bets.app.ui.feature.home.HomeFragmentModule}.
   */
  @Subcomponent(modules = HomeFragmentModule.class)
  public interface SurveyDialogFragmentSubcomponent
      extends AndroidInjector<SurveyDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyDialogFragment> {}
  }
}
