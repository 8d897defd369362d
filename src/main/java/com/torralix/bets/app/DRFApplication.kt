package com.torralix.bets.app

import com.torralix.bets.app.di.component.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The app's Application: builds the Dagger graph that injects every activity, fragment and service.
 */
class DRFApplication : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()
}
