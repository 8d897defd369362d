/*
 * Dagger module whose unscoped provider builds a new HomeViewModel for each request, passing it
 * the injected DataManager and SchedulerProvider.
 */
package com.torralix.bets.app.ui.feature.home

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class HomeActivityModule {
    @Provides
    fun provideHomeViewModel(dataManager: DataManager,schedulerProvider: SchedulerProvider): HomeViewModel {
        return HomeViewModel(dataManager,schedulerProvider)
    }
}
