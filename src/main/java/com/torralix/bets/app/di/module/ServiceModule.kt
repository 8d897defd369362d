/*
 * Makes DrfFirebaseMessagingService injectable; its subcomponent sees FirebaseServiceModule on top
 * of the app graph's bindings.
 */
package com.torralix.bets.app.di.module

import com.torralix.bets.app.notification.DrfFirebaseMessagingService
import com.torralix.bets.app.notification.FirebaseServiceModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector(modules = [FirebaseServiceModule::class])
    internal abstract fun bindDrfFirebaseMessagingService(): DrfFirebaseMessagingService
}
