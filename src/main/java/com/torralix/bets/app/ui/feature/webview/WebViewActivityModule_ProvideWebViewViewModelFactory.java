/*
 * Creates the WebViewViewModel used by the web view screens through
 * WebViewActivityModule.provideWebViewViewModel, with a DataManager and a SchedulerProvider as
 * arguments. get() resolves both providers on each call and then goes through the static helper.
 * The helper turns a null result into an exception.
 */
package com.torralix.bets.app.ui.feature.webview;

import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewActivityModule_ProvideWebViewViewModelFactory implements Factory<WebViewViewModel> {
  /**
   * The module is kept so its provide method can be called on each get().
   */
  private final WebViewActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WebViewActivityModule_ProvideWebViewViewModelFactory(
      WebViewActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WebViewViewModel get() {
    // The provider values are obtained afresh on every call, so reuse of one view model depends on
    // the providers and the module.
    return provideWebViewViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static WebViewActivityModule_ProvideWebViewViewModelFactory create(
      WebViewActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WebViewActivityModule_ProvideWebViewViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static WebViewViewModel provideWebViewViewModel(WebViewActivityModule module,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    // A null from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideWebViewViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
