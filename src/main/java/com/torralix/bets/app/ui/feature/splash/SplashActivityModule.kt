/*
 * Dagger module that builds the splash screen's view model from the injected data manager and
 * scheduler provider.
 */
package com.torralix.bets.app.ui.feature.splash

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class SplashActivityModule {

    @Provides
    internal fun provideSplashViewModel(
            dataManager: DataManager,
            schedulerProvider: SchedulerProvider
    ): SplashViewModel {
        return SplashViewModel(dataManager, schedulerProvider)
    }
}
