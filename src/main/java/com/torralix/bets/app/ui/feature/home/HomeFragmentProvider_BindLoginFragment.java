/*
 * Maps SessionFragment to a subcomponent factory in the class-keyed injector map; only the
 * ClassKey matters for the lookup, not the class or method name.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.session.SessionFragment;
import com.torralix.bets.app.ui.feature.session.SessionFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeFragmentProvider_BindLoginFragment.SessionFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_BindLoginFragment {
  private HomeFragmentProvider_BindLoginFragment() {}

  @Binds
  @ClassKey(SessionFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SessionFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs SessionFragmentModule, so that module's bindings are added only
   * while a SessionFragment is injected.
   */
  @Subcomponent(modules = SessionFragmentModule.class)
  public interface SessionFragmentSubcomponent extends AndroidInjector<SessionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionFragment> {}
  }
}
