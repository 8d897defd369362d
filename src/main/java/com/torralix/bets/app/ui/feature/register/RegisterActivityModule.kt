/*
 * Dagger module for the register screen that supplies a WebViewViewModel, not a RegisterViewModel,
 * built from the injected DataManager and SchedulerProvider; each injection gets a new instance.
 */
package com.torralix.bets.app.ui.feature.register

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.feature.webview.WebViewViewModel
import dagger.Module
import dagger.Provides

@Module
class RegisterActivityModule {

    @Provides
    fun provideWebViewViewModel(
        dataManager: DataManager, schedulerProvider: SchedulerProvider
    ): WebViewViewModel {
        return WebViewViewModel(dataManager, schedulerProvider)
    }

}
