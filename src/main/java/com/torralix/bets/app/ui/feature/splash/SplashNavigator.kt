/*
 * Screen callbacks the splash view model calls: update prompt or Home.
 */
package com.torralix.bets.app.ui.feature.splash

import com.torralix.bets.app.ui.base.BaseNavigator

interface SplashNavigator : BaseNavigator {
    fun showAppUpdate(isForceUpdate: Boolean)
    fun navigateToHome()
}
