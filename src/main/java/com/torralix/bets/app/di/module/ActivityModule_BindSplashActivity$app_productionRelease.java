package com.torralix.bets.app.di.module;

import com.torralix.bets.app.ui.feature.splash.SplashActivity;
import com.torralix.bets.app.ui.feature.splash.SplashActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent.class)
public abstract class ActivityModule_BindSplashActivity$app_productionRelease {
  private ActivityModule_BindSplashActivity$app_productionRelease() {}

  /**
   * Binds the factory under SplashActivity, so an injection request for that class builds this
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  /**
   * Bindings from SplashActivityModule are visible only inside this subcomponent.
   */
  @Subcomponent(modules = SplashActivityModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
