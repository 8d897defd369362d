package com.torralix.bets.app

import com.google.firebase.FirebaseApp
import com.torralix.bets.app.di.component.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * The app's Application: builds the Dagger graph that injects every activity, fragment and service.
 */
class DRFApplication : DaggerApplication() {

    /**
     * Firebase's init provider readies the default FirebaseApp before this; a host that runs no
     * providers gets it here (a second call returns the same app).
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()
}
