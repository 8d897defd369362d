/*
 * Lets dagger.android inject PlaidActivity instances. It maps the PlaidActivity class key to the
 * factory of a subcomponent whose only extra bindings come from PlaidActivityModule.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.ui.feature.plaid.PlaidActivity;
import com.torralix.bets.app.ui.feature.plaid.PlaidActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindPlaidActivity$app_productionRelease.PlaidActivitySubcomponent.class)
public abstract class ActivityModule_BindPlaidActivity$app_productionRelease {
  private ActivityModule_BindPlaidActivity$app_productionRelease() {}

  /**
   * The class key must match the activity's runtime class exactly. An injection request for
   * PlaidActivity resolves to this factory and to no other entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PlaidActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PlaidActivitySubcomponent.Factory builder);

  /**
   * PlaidActivityModule bindings exist only in this activity's subcomponent, not in the parent
   * graph.
   */
  @Subcomponent(modules = PlaidActivityModule.class)
  public interface PlaidActivitySubcomponent extends AndroidInjector<PlaidActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaidActivity> {}
  }
}
