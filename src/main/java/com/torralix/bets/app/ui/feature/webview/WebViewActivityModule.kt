/*
 * Dagger module that builds the activity's WebViewViewModel from the DataManager and
 * SchedulerProvider it receives.
 */
package com.torralix.bets.app.ui.feature.webview

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class WebViewActivityModule {
    @Provides
    fun provideWebViewViewModel(dataManager: DataManager,
                                  schedulerProvider: SchedulerProvider): WebViewViewModel {
        return WebViewViewModel(dataManager, schedulerProvider)
    }
}
