/*
 * Injects a WebViewActivity. injectMembers first stores the Android injector used by
 * DaggerAppCompatActivity, then writes a WebViewViewModel into webViewViewModel. Each value is
 * taken from its provider once per injection, and the static setter can assign the view model
 * directly.
 */
package com.torralix.bets.app.ui.feature.webview;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WebViewViewModel> webViewViewModelProvider;

  public WebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewViewModel> webViewViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.webViewViewModelProvider = webViewViewModelProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewViewModel> webViewViewModelProvider) {
    return new WebViewActivity_MembersInjector(androidInjectorProvider, webViewViewModelProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The injector goes in before the feature field, the same order the other activity injectors
    // use.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each injection asks the provider anew, so separate activities share a view model only if the
    // provider hands back the same one.
    injectWebViewViewModel(instance, webViewViewModelProvider.get());
  }

  public static void injectWebViewViewModel(WebViewActivity instance,
      WebViewViewModel webViewViewModel) {
    // Writes the field directly, so webViewViewModel has to be package-visible and this class must
    // live in the webview package.
    instance.webViewViewModel = webViewViewModel;
  }
}
