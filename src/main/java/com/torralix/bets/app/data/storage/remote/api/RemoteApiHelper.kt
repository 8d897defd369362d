/*
 * Declares the backend calls as a Retrofit interface, which DataModule turns into an
 * implementation with retrofit.create. Every method takes a header map that ApiHeaders builds for
 * that call. Each returns an RxJava Single, which gives one parsed body or fails, and sends
 * nothing until it is subscribed.
 */
package com.torralix.bets.app.data.storage.remote.api

import com.torralix.bets.app.ui.feature.home.BalanceResponse
import com.torralix.bets.app.ui.feature.home.EmptyResponse
import com.torralix.bets.app.ui.feature.home.ZipCodeResponse
import com.torralix.bets.app.ui.feature.plaid.LinkToken
import com.torralix.bets.app.ui.feature.results.SurveyRequest
import com.torralix.bets.app.ui.feature.splash.AppVersionResponse
import com.torralix.bets.app.ui.feature.webview.FundingAchRequest
import com.torralix.bets.app.ui.feature.webview.FundingAchResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The backend's endpoints. Calls given a URL go to it; the others are paths under the base URL.
 */
interface RemoteApiHelper {

    @GET
    fun getAppVersion(@Url url: String, @HeaderMap headers: Map<String, String>): Single<AppVersionResponse>

    @GET
    fun getBalance(@Url url: String, @HeaderMap headers: Map<String, String>): Single<BalanceResponse>

    @GET
    fun getToken(@Url url: String, @HeaderMap headers: Map<String, String>): Single<LinkToken>

    /**
     * Gson writes the map as a flat JSON object with the map's keys; RemoteApiService fills it
     * with appsFlyerId and androidVersion.
     */
    @POST("bets-api/appsflyer/")
    fun sendAppsFlyerId(@Body body: Map<String, String>, @HeaderMap headers: Map<String, String>): Single<EmptyResponse>

    /**
     * The answer comes back as a raw ResponseBody, not a parsed type, so the caller reads it and
     * has to close it.
     */
    @POST("bets-api/survey/validate-session/")
    fun surveyValidateSession(@Body request: SurveyRequest, @HeaderMap headers: Map<String, String>): Single<ResponseBody>

    /**
     * Retrofit URL-encodes the zip code into the {zipCode} segment, so "10001" gives
     * bets-api/zip-code/10001/ under the base URL.
     */
    @GET("bets-api/zip-code/{zipCode}/")
    fun getBettingAvailability(@Path("zipCode") zipCode: String, @HeaderMap headers: Map<String, String>): Single<ZipCodeResponse>

    @POST("bets-api/funding/ach/")
    fun fundingAch(@Body request: FundingAchRequest, @HeaderMap headers: Map<String, String>): Single<FundingAchResponse>
}
