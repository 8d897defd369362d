/*
 * Wraps each RemoteApiHelper call and adds the header map from ApiHeaders. The headers are built
 * when the method is called, not when its Single is subscribed, so a token stored after sign-in
 * goes out with the next call made. Each method returns the helper's Single as it is, so the
 * caller subscribes and chooses the threads.
 */
package com.torralix.bets.app.data.storage.remote.api

import com.torralix.bets.app.ui.feature.results.SurveyRequest
import com.torralix.bets.app.ui.feature.webview.FundingAchRequest
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * The backend calls the view models make, each sent with the headers of the moment.
 */
class RemoteApiService @Inject constructor(
    mRetrofit: Retrofit,
    private val mRemoteApiHelper: RemoteApiHelper,
    private val apiHeaders: ApiHeaders
) {

    fun getAppVersion(url: String) = mRemoteApiHelper.getAppVersion(url, apiHeaders.getHeaders())

    fun getBalance(url: String) = mRemoteApiHelper.getBalance(url, apiHeaders.getHeaders())

    fun getToken(url: String) = mRemoteApiHelper.getToken(url, apiHeaders.getHeaders())

    /**
     * Builds the request body from the two arguments under fixed keys; empty strings are sent as
     * they are.
     */
    fun sendAppsFlyerId(appsFlyerId: String, androidVersion: String) = mRemoteApiHelper.sendAppsFlyerId(
        mapOf("appsFlyerId" to appsFlyerId, "androidVersion" to androidVersion), apiHeaders.getHeaders()
    )

    fun surveyValidateSession(request: SurveyRequest) =
        mRemoteApiHelper.surveyValidateSession(request, apiHeaders.getHeaders())

    fun getBettingAvailability(zipCode: String) =
        mRemoteApiHelper.getBettingAvailability(zipCode, apiHeaders.getHeaders())

    fun fundingAch(request: FundingAchRequest) = mRemoteApiHelper.fundingAch(request, apiHeaders.getHeaders())
}
