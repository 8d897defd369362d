/*
 * Lets dagger.android inject DrfFirebaseMessagingService. The service's class key maps to the
 * factory of a subcomponent whose extra bindings come from FirebaseServiceModule. The abstract
 * binding method is how the factory reaches the map that service injection looks in.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.notification.DrfFirebaseMessagingService;
import com.torralix.bets.app.notification.FirebaseServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_BindDrfFirebaseMessagingService$app_productionRelease.DrfFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceModule_BindDrfFirebaseMessagingService$app_productionRelease {
  private ServiceModule_BindDrfFirebaseMessagingService$app_productionRelease() {}

  /**
   * Keyed by the service's exact class. A second entry under the same key would fail the Dagger
   * build as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(DrfFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrfFirebaseMessagingServiceSubcomponent.Factory builder);

  /**
   * FirebaseServiceModule bindings are visible only inside this service's subcomponent, together
   * with everything its parent graph provides.
   */
  @Subcomponent(modules = FirebaseServiceModule.class)
  public interface DrfFirebaseMessagingServiceSubcomponent
      extends AndroidInjector<DrfFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrfFirebaseMessagingService> {}
  }
}
