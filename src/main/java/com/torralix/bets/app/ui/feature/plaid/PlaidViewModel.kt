/*
 * Supplies the Plaid Link token: getToken asks the remote API service for it, runs the request on
 * the io scheduler and delivers the result on the ui scheduler.
 */
package com.torralix.bets.app.ui.feature.plaid

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.base.BaseViewModel
import com.torralix.bets.app.ui.feature.webview.WebViewNavigator
import io.reactivex.Single

class PlaidViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<WebViewNavigator>(dataManager, schedulerProvider) {

    fun getToken(): Single<LinkToken> {
        return dataManager.remoteApiService.getToken("https://fundingdev.racing.example/api/funding/plaid-token")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}
