/*
 * Registers an injector for ZipDialogFragment. Like the survey dialog, its subcomponent installs
 * HomeFragmentModule, and its factory joins the class-keyed injector map. The dispatching injector
 * looks up the dialog's class, builds the subcomponent and injects the dialog.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.dialog.ZipDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares ZipDialogFragmentSubcomponent and binds its factory into the injector map.
 */
@dagger.Module(subcomponents = HomeFragmentProvider_BindZipDialogFragment.ZipDialogFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindZipDialogFragment {
  /**
   * The constructor is private because the module is never instantiated.
   */
  private HomeFragmentProvider_BindZipDialogFragment() {}

  /**
   * A ZipDialogFragment can only be injected while this entry is present in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(ZipDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ZipDialogFragmentSubcomponent.Factory builder);

  /**
   * Injects {@link ZipDialogFragment} using
   * {@link com.torralix.bets.app.ui.feature.home.HomeFragmentModule}.
   */
  @Subcomponent(modules = HomeFragmentModule.class)
  public interface ZipDialogFragmentSubcomponent
      extends AndroidInjector<ZipDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZipDialogFragment> {}
  }
}
