/*
 * Builds the WebViewViewModel used by the register screens. It takes a DataManager and a
 * SchedulerProvider from their providers and passes both to
 * RegisterActivityModule.provideWebViewViewModel. The instance get() and the static helper end in
 * that same module call, and the result is null-checked before it is returned.
 */
package com.torralix.bets.app.ui.feature.register;

import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.rx.SchedulerProvider;
import com.torralix.bets.app.ui.feature.webview.WebViewViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterActivityModule_ProvideWebViewViewModelFactory implements Factory<WebViewViewModel> {
  /**
   * The module that does the construction; the same instance serves every get().
   */
  private final RegisterActivityModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public RegisterActivityModule_ProvideWebViewViewModelFactory(
      RegisterActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WebViewViewModel get() {
    // Each call asks both providers again and calls the module again, so whether callers share one
    // view model depends on those providers and the module, not on this factory.
    return provideWebViewViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
  }

  public static RegisterActivityModule_ProvideWebViewViewModelFactory create(
      RegisterActivityModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RegisterActivityModule_ProvideWebViewViewModelFactory(module, dataManagerProvider, schedulerProvider);
  }

  public static WebViewViewModel provideWebViewViewModel(RegisterActivityModule module,
      DataManager dataManager, SchedulerProvider schedulerProvider) {
    // If the module returns null, a NullPointerException with this message is thrown here instead
    // of null reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideWebViewViewModel(dataManager, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
