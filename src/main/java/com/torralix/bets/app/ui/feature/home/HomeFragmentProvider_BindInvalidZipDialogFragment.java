/*
 * Registers an injector factory for InvalidZipDialogFragment under its class key; the subcomponent
 * it builds installs HomeFragmentModule, the same module HomeFragment uses.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.dialog.InvalidZipDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentProvider_BindInvalidZipDialogFragment.InvalidZipDialogFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindInvalidZipDialogFragment {
  private HomeFragmentProvider_BindInvalidZipDialogFragment() {}

  @Binds
  @ClassKey(InvalidZipDialogFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvalidZipDialogFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent an inject method for this one type; its
   * nested Factory takes the fragment instance when creating it.
   */
  @Subcomponent(modules = HomeFragmentModule.class)
  public interface InvalidZipDialogFragmentSubcomponent extends AndroidInjector<InvalidZipDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvalidZipDialogFragment> {}
  }
}
