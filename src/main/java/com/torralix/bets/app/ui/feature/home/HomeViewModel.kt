/*
 * Backs the home screen by keeping session and balance values in shared preferences, calling the
 * remote API through Rx pipelines that work on the io scheduler and deliver on the ui scheduler,
 * and publishing results through LiveData. Each subscription made here is added to the base
 * class's compositeDisposable. The string under "pref_drf_sso_auth" is shared state: setUserInfo
 * and saveSessionDetails write it, and isUserLoggedIn, callSurveyApi, getUserInfo and the name
 * helpers read or parse it as UserInfo JSON. getBalance caches a formatted balance so that
 * getLocalBalance has a value to show before a later fetch completes.
 */
package com.torralix.bets.app.ui.feature.home

import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torralix.bets.app.R
import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.notification.PayloadInfo
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.base.BaseViewModel
import com.torralix.bets.app.ui.feature.more.MoreContent
import com.torralix.bets.app.ui.feature.plaid.LinkToken
import com.torralix.bets.app.ui.feature.results.SurveyRequest
import com.torralix.bets.app.ui.feature.webview.FundingAchRequest
import com.torralix.bets.app.ui.feature.webview.FundingAchResponse
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.CommonUtils
import com.torralix.bets.app.utils.WebUtils
import com.google.gson.Gson
import io.reactivex.Single
import org.json.JSONObject
import retrofit2.HttpException

class HomeViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<HomeNavigator>(dataManager, schedulerProvider) {

    /**
     * Holds the balance already formatted as US currency, never the raw server string.
     */
    private val mAccountBalance = MutableLiveData<String>()
    val accountBalance: LiveData<String>
        get() = mAccountBalance

    /**
     * Only getBalance writes this, so it reports balance failures alone.
     */
    private val mApiError = MutableLiveData<String>()
    val apiError: LiveData<String>
        get() = mApiError

    private val mPayloadInfo = MutableLiveData<PayloadInfo>()
    val payloadInfo: LiveData<PayloadInfo>
        get() = mPayloadInfo

    /**
     * Read once at construction and used for the menu labels in getMoreContentList.
     */
    private val res: Resources = dataManager.context.resources
    /**
     * Public and mutable. callSurveyApi hands this same instance back and sets it to the raw
     * response body, or to null on any failure.
     */
    val surveyResponse = MutableLiveData<String>()
    private val mError = MutableLiveData<String>()

    /**
     * Refreshes the stored session from the cookie first, so the answer follows the cookie store.
     * The "null" check is needed because setUserInfo stores toString() of a missing cookie, which
     * is the literal text "null".
     */
    fun isUserLoggedIn(): Boolean {
        setUserInfo()
        val userInfo = dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
        return !(userInfo.isNullOrEmpty() || userInfo == "null")
    }

    /**
     * Reads a flag that this class never writes, so it can disagree with isUserLoggedIn.
     */
    fun isLoggedIn(): Boolean {
        return dataManager.sharedPrefsService.getBooleanValue("is_user_logged_in")
    }

    fun getBalance() {
        val disposable =
            dataManager.remoteApiService.getBalance("https://api.sampleco.example/bets-api/balance/")
                .doOnSuccess {
                    saveBalance(it.accountBalance)
                }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    mAccountBalance.value = CommonUtils.getUSCurrencyFormat(it.accountBalance.toDouble())
                }, {
                    // Every failure, whether HTTP 401, another HTTP code or a non-HTTP error,
                    // posts the same balance_api_error text.
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            mApiError.value = dataManager.context.resources.getString(R.string.balance_api_error)
                        } else {
                            mApiError.value = dataManager.context.resources.getString(R.string.balance_api_error)
                        }
                    } else {
                        mApiError.value = dataManager.context.resources.getString(R.string.balance_api_error)
                    }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Only logs the outcome and changes no state or LiveData.
     */
    fun sendAppsFlyerId(appsFlyerId: String, androidVersion: String) {
        AppLogUtils.d("APPS_FLYER", "$appsFlyerId $androidVersion")
        val disposable =
            dataManager.remoteApiService.sendAppsFlyerId(appsFlyerId, androidVersion)
                .doOnSuccess {
                    AppLogUtils.d("APPS_FLYER", "doOnSuccess")
                }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ responseBody ->
                    AppLogUtils.d("APPS_FLYER", "responseBody $responseBody")
                }, {
                    AppLogUtils.d("APPS_FLYER", it.message.toString())
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Returns surveyResponse at once. The parsed result arrives later on the ui scheduler, while a
     * failure before subscribing sets null synchronously.
     */
    fun callSurveyApi() : MutableLiveData<String> {
        try {
            // Gson returns null for a null string, so missing auth gives a null userInfo.
            val session = dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
            val userInfo = Gson().fromJson(session, UserInfo::class.java)

            // A null userInfo makes userId null. The !! below then throws, and the catch posts
            // null instead of calling the API.
            val userId: Int? = userInfo?.userId
            val disposable =
                dataManager.remoteApiService.surveyValidateSession(SurveyRequest(userId!!))
                    .doOnSuccess {
                        AppLogUtils.d("survey2", "doOnSuccess")
                    }.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ responseBody ->
                        val body = responseBody.string()
                        AppLogUtils.d("survey3", "responseBody $body")
                        // "hasAnsweredQuestionnaire" and drfUserResponse.drfUser.registrationDate
                        // must be present. zipCode is optional: isNull is true for a missing key
                        // or JSON null, and either case stores 0.
                        with(JSONObject(body)) {
                            val surveysubmitted = getBoolean("hasAnsweredQuestionnaire")
                            val zipCode = if (!isNull("zipCode")) {
                                getInt("zipCode")
                            } else 0
                            val registrationDate = getJSONObject("drfUserResponse")
                                .getJSONObject("drfUser")
                                .getString("registrationDate")
                            // The three preferences are written before surveyResponse is set, so
                            // an observer reacting to that value can read them.
                            dataManager.sharedPrefsService.setStringValue("registration_date", registrationDate)
                            dataManager.sharedPrefsService.setBooleanValue("survey_taken",surveysubmitted)
                            dataManager.sharedPrefsService.setIntValue("zip_code_survey",zipCode)
                            surveyResponse.value = body
                        }
                    }, {
                        surveyResponse.value = null
                        AppLogUtils.d("survey4", it.message.toString()
                        )
                    })
            compositeDisposable.add(disposable)
        }catch (e: Exception){
            AppLogUtils.d("survey5", e.message.toString()
            )
            surveyResponse.value = null
        }
        return surveyResponse
    }

    val zipStatus = MutableLiveData<String>()
    /**
     * Maps the response to a status text. exists with restricted gives "fail", exists without
     * restricted gives "success", a missing entry gives "no-exist", and any error gives "error".
     * The property and this function share the name, and the function returns that property.
     */
    fun zipStatus(zipCode: String) : MutableLiveData<String> {
        val disposable =
            dataManager.remoteApiService.getBettingAvailability(zipCode)
                .doOnSuccess {
                    AppLogUtils.d("restricted", it.restricted.toString())
                }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    AppLogUtils.d("restricted", response.restricted.toString())
                    if (response.exists) {
                        zipStatus.value = when(response.restricted){
                            true -> "fail"
                            false -> "success"
                        }
                    } else if (!response.exists) {
                        zipStatus.value = "no-exist"
                    }
                }, {
                    zipStatus.value = "error"
                    AppLogUtils.d("restricted", it.toString())
                })
        compositeDisposable.add(disposable)
        return zipStatus
    }

    val status = MutableLiveData<FundingAchResponse>()
    /**
     * Results go to the public status LiveData instead of a return value, so callers must observe
     * status.
     */
    fun fundingAch(fundingAchRequest: FundingAchRequest) {
        val disposable = dataManager.remoteApiService.fundingAch(fundingAchRequest).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                status.value = it
            }, {
                // Failures become a response with code 555 carrying the throwable's message, empty
                // when it has none.
                status.value = FundingAchResponse(555, it.message.orEmpty())
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Stores the formatted text, so getLocalBalance can show it without formatting it again.
     */
    private fun saveBalance(accountBalance: String) {
        dataManager.sharedPrefsService.setStringValue(
            "pref_account_balance",
            CommonUtils.getUSCurrencyFormat(accountBalance.toDouble())
        )
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Builds the menu in display order. The type string ("activity", "web", "event" or "info")
     * tells the screen how to open each entry. Logged in through the isLoggedIn flag gives 17
     * entries. Logged out gives 14, dropping the ROI tracker, free PPs and logout entries.
     */
    fun getMoreContentList() = mutableListOf<MoreContent>().apply {
        if (this@HomeViewModel.isLoggedIn()) {
            add(MoreContent(res.getString(R.string.roi_trackers), "activity", "https://app.sampleco.example/roi-tracker?isIosApp=true"))
        }
        add(MoreContent(res.getString(R.string.rewards), "web", "https://promos.sampleco.example/rewards/"))
        if (this@HomeViewModel.isLoggedIn()) {
            add(MoreContent(res.getString(R.string.free_pps), "web", "https://www.sampleco.example/app-validate?token=X_TOKEN&userId=USER_ID&retUrl=https://app.sampleco.example/ppstore"))
        }
        // Logged-in users reach the builder through the app-validate URL with a retUrl, while
        // logged-out users get the builder address directly.
        val ticketMaker =
            if (this@HomeViewModel.isLoggedIn()) "https://www.sampleco.example/app-validate?token=X_TOKEN&userId=USER_ID&retUrl=https://builder.sampleco.example" else "https://builder.sampleco.example"
        add(MoreContent(res.getString(R.string.drf_ticket_maker), "web", ticketMaker))
        add(
            MoreContent(
                res.getString(R.string.entries_url),
                "activity",
                "https://www.sampleco.example/race-entries?bets=true&isIosApp=true/"
            )
        )
        add(MoreContent(res.getString(R.string.drf_news_url), "web", "https://www.sampleco.example/news/all-news/"))
        add(MoreContent(res.getString(R.string.drf_sports_url), "web", "https://www.sampleco.example/sports/"))
        add(MoreContent(res.getString(R.string.drf_tv_url), "web", "http://video.sampleco.example/"))
        add(MoreContent(res.getString(R.string.drf_shop_url), "web", "https://shop.sampleco.example/"))
        add(
            MoreContent(
                res.getString(R.string.customer_support_screen),
                "web",
                "https://help.sampleco.example/hc/en-us/categories/support/"
            )
        )
        // These entries carry no URL and are told apart by their type and label.
        add(MoreContent(res.getString(R.string.report_problem_screen), "activity", ""))
        add(MoreContent(res.getString(R.string.notification_screen), "event", ""))
        if (this@HomeViewModel.isLoggedIn()) {
            add(MoreContent(res.getString(R.string.logout_screen), "activity", ""))
        }

        add(
            MoreContent(
                res.getString(R.string.wager_responsibly),
                "info",
                "https://help.sampleco.example/hc/en-us/articles/problem-gambling-resources"
            )
        )

        add(
            MoreContent(
                res.getString(R.string.term_and_conditions),
                "info",
                "https://app.sampleco.example/terms-and-conditions?mobileApp=true"
            )
        )
        add(MoreContent(res.getString(R.string.privacy_policy), "info", "https://www.sampleco.example/about_privacy?isIosApp=true"))

        // The version label is fixed text here and is not read from the package.
        add(MoreContent("Version: 42 (1.37)", "info", ""))
    }

    /**
     * A missing cookie is stored as the text "null", which isUserLoggedIn treats as logged out.
     */
    fun setUserInfo() {
        val sessionCookie = WebUtils.getSessionCookie("https://app.sampleco.example/", "DRF_SSO_AUTH")
        dataManager.sharedPrefsService.setStringValue("pref_drf_sso_auth", sessionCookie.toString())
    }

    /**
     * Checks only the live cookie and leaves the stored preference untouched.
     */
    fun isCookieExpired(): Boolean {
        val sessionCookie = WebUtils.getSessionCookie("https://app.sampleco.example/", "DRF_SSO_AUTH")
        return sessionCookie.isNullOrEmpty()
    }

    /**
     * The next setUserInfo call, which isUserLoggedIn makes, overwrites this value with the
     * cookie's value.
     */
    fun saveSessionDetails(message: String) {
        dataManager.sharedPrefsService.setStringValue("pref_drf_sso_auth", message)
    }

    /**
     * Gson parses the stored text "null" to null, so a missing cookie also yields null here. Text
     * that is not valid JSON makes Gson throw.
     */
    fun getUserInfo(): UserInfo? {
        val userInfo = dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
        return userInfo?.let {
            Gson().fromJson(it, UserInfo::class.java)
        }
    }

    /**
     * Joins the upper-cased first letters, e.g. "ann" and "lee" give "AL". A missing or empty name
     * adds nothing.
     */
    fun getUserNamePrefix(): String {
        return (getUserInfo()?.firstName?.take(1)?.toUpperCase().orEmpty()) +
                (getUserInfo()?.lastName?.take(1)?.toUpperCase().orEmpty())
    }

    /**
     * "ann" and "lee" give "Ann Lee". An empty or missing first name gives "" even when a last
     * name exists. A missing last name with first name "ann" gives "Ann " with a trailing space.
     */
    fun getFirstNameLastName(): String {
        return (getUserInfo()?.firstName?.capitalize().orEmpty()) + if (getUserInfo()?.firstName.isNullOrEmpty()) "" else " ${
            getUserInfo()?.lastName?.capitalize().orEmpty()
        }"
    }

    /**
     * Falls back to the loading string when nothing has been cached yet.
     */
    internal fun getLocalBalance(): String {
        val balance = dataManager.sharedPrefsService.getStringValue("pref_account_balance")
        return if (!balance.isNullOrEmpty()) {
            balance
        } else {
            dataManager.context.getString(R.string.loading)
        }
    }

    /**
     * A null intent leaves payloadInfo unchanged.
     */
    fun setNotificationPayloadData(intent: Intent?) {
        intent?.let {
            mPayloadInfo.value = CommonUtils.getNotificationPayload(intent)
        }
    }

    /**
     * Returns the Single without subscribing, so the request starts only when the caller
     * subscribes. It is not added to compositeDisposable, so the caller owns its disposal.
     */
    fun getToken(): Single<LinkToken> {
        return dataManager.remoteApiService.getToken("")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}
