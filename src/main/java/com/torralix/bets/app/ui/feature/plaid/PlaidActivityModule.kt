/*
 * Dagger module that builds a PlaidViewModel from the injected DataManager and SchedulerProvider;
 * with no scope annotation, each injection gets a new instance.
 */
package com.torralix.bets.app.ui.feature.plaid

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class PlaidActivityModule {

    @Provides
    fun providePlaidViewModel(
        dataManager: DataManager, schedulerProvider: SchedulerProvider
    ): PlaidViewModel {
        return PlaidViewModel(dataManager, schedulerProvider)
    }

}
