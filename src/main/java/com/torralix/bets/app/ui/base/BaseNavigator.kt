package com.torralix.bets.app.ui.base

interface BaseNavigator {
    fun setupViews()

    /**
     * this method should use for navigation.
     */
    fun openNextActivity()
}
