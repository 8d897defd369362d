/*
 * Gives the web view screen two network calls: a link-token request returned as an Rx Single for
 * the caller to subscribe to, and a funding request that the ViewModel subscribes to itself and
 * whose result, success or error, is published through status.
 */
package com.torralix.bets.app.ui.feature.webview

import androidx.lifecycle.MutableLiveData
import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.base.BaseViewModel
import com.torralix.bets.app.ui.feature.plaid.LinkToken
import io.reactivex.Single

class WebViewViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel<WebViewNavigator>(
    dataManager,
    schedulerProvider,
) {
    /**
     * Written on both the success and error paths of fundingAch, so observers get exactly one
     * value per funding request whatever its outcome.
     */
    val status: MutableLiveData<FundingAchResponse> = MutableLiveData()

    companion object {
        private val TAG = WebViewViewModel::class.java.name
    }

    /**
     * The call runs on the io scheduler and delivers on ui only once the caller subscribes; this
     * subscription is not added to compositeDisposable, so the caller must dispose of it.
     */
    fun getToken(): Single<LinkToken> {
        return dataManager.getRemoteApiService().getToken("")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }


    fun fundingAch(fundingAchRequest: FundingAchRequest) {
        // The subscription goes into compositeDisposable instead of being returned, so callers
        // learn the outcome only by observing status.
        compositeDisposable.add(dataManager.getRemoteApiService().fundingAch(fundingAchRequest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                status.value = it
            }, {
                // Errors are posted to status too, as code 555 with the error's message, empty when
                // it has none.
                val fundingAchResponse = FundingAchResponse(555,it.message.orEmpty())
                status.value = fundingAchResponse
            })
        )
    }



}
