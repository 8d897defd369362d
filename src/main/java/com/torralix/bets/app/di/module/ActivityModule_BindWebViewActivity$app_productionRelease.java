/*
 * Lets dagger.android inject WebViewActivity instances. It registers the factory of a subcomponent
 * built from WebViewActivityModule in the injector-factory map under the WebViewActivity class
 * key.
 */
package com.torralix.bets.app.di.module;

import com.torralix.bets.app.ui.feature.webview.WebViewActivity;
import com.torralix.bets.app.ui.feature.webview.WebViewActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindWebViewActivity$app_productionRelease.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_BindWebViewActivity$app_productionRelease {
  private ActivityModule_BindWebViewActivity$app_productionRelease() {}

  /**
   * Without this map entry, injecting a WebViewActivity would find no factory for its class.
   * Duplicating the key would break the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  /**
   * WebViewActivityModule bindings are scoped to this subcomponent and are not visible to other
   * activities.
   */
  @Subcomponent(modules = WebViewActivityModule.class)
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}
