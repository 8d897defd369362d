/*
 * Dagger module that builds a new FirebaseServiceViewModel from the injected DataManager and
 * SchedulerProvider for the messaging service.
 */
package com.torralix.bets.app.notification

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class FirebaseServiceModule {

    @Provides
    fun provideFirebaseServiceViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider): FirebaseServiceViewModel =
        FirebaseServiceViewModel(dataManager, schedulerProvider)

}
