/*
 * Lets dagger.android inject HomeActivity instances. The abstract binding puts the
 * HomeActivitySubcomponent factory into the injector-factory map under the HomeActivity class key.
 * That subcomponent then supplies the bindings from HomeActivityModule and HomeFragmentProvider.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.ui.feature.home.HomeActivity;
import com.torralix.bets.app.ui.feature.home.HomeActivityModule;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindHomeActivity$app_productionRelease.HomeActivitySubcomponent.class)
public abstract class ActivityModule_BindHomeActivity$app_productionRelease {
  private ActivityModule_BindHomeActivity$app_productionRelease() {}

  /**
   * Injection looks up this map by the runtime class. A second entry keyed on HomeActivity would
   * be a duplicate map key and fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  /**
   * Bindings from both listed modules are visible only inside this subcomponent, on top of
   * everything its parent graph provides.
   */
  @Subcomponent(modules = {HomeActivityModule.class, HomeFragmentProvider.class})
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
