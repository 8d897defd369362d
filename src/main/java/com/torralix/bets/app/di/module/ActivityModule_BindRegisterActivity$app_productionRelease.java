/*
 * Lets dagger.android inject RegisterActivity instances. It maps the RegisterActivity class key to
 * a subcomponent factory, and that subcomponent's extra bindings come from HomeActivityModule.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.ui.feature.home.HomeActivityModule;
import com.torralix.bets.app.ui.feature.register.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindRegisterActivity$app_productionRelease.RegisterActivitySubcomponent.class)
public abstract class ActivityModule_BindRegisterActivity$app_productionRelease {
  private ActivityModule_BindRegisterActivity$app_productionRelease() {}

  /**
   * The map entry is keyed by RegisterActivity alone. Other activities using the same module still
   * each need their own key and subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Factory builder);

  /**
   * This subcomponent reuses HomeActivityModule, so editing that module changes what both
   * RegisterActivity and HomeActivity receive.
   */
  @Subcomponent(modules = HomeActivityModule.class)
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {}
  }
}
