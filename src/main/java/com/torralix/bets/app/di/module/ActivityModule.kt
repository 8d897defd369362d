/*
 * Lists the activities Dagger can inject and the modules each one sees. For each method Dagger
 * generates a subcomponent and puts its factory in a map under the activity's class. Injecting an
 * activity looks up its class in that map, so an activity left out here cannot be injected.
 */
package com.torralix.bets.app.di.module

import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.home.HomeActivityModule
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider
import com.torralix.bets.app.ui.feature.plaid.PlaidActivity
import com.torralix.bets.app.ui.feature.plaid.PlaidActivityModule
import com.torralix.bets.app.ui.feature.register.RegisterActivity
import com.torralix.bets.app.ui.feature.splash.SplashActivity
import com.torralix.bets.app.ui.feature.splash.SplashActivityModule
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import com.torralix.bets.app.ui.feature.webview.WebViewActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector(modules = [SplashActivityModule::class])
    internal abstract fun bindSplashActivity(): SplashActivity

    /**
     * HomeFragmentProvider lets fragments hosted by HomeActivity get their injectors as children
     * of this activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = [HomeActivityModule::class, HomeFragmentProvider::class])
    internal abstract fun bindHomeActivity(): HomeActivity

    @ContributesAndroidInjector(modules = [WebViewActivityModule::class])
    internal abstract fun bindWebViewActivity(): WebViewActivity

    /**
     * RegisterActivity reuses HomeActivityModule, so it gets the same bindings that module gives
     * HomeActivity; a change to that module affects both screens.
     */
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    internal abstract fun bindRegisterActivity(): RegisterActivity

    @ContributesAndroidInjector(modules = [PlaidActivityModule::class])
    internal abstract fun bindPlaidActivity(): PlaidActivity
}
