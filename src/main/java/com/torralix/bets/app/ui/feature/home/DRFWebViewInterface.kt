/*
 * Receives calls from JavaScript in a web page and passes each one on to a host-side listener.
 * There are four listener kinds: account and survey events, session logout, clicks and wagers, and
 * a Plaid navigation request. The host sets each listener through its add method, which keeps one
 * reference per kind. Each bridge method reads the matching field with !!, so any listener the
 * page may call must be set before the page runs that script; otherwise the call throws
 * NullPointerException. Arguments reach the listener unchanged.
 */
package com.torralix.bets.app.ui.feature.home

import android.webkit.JavascriptInterface
import org.json.JSONException
import java.text.ParseException

// Bridge exposed to the web page; each callback is forwarded to the listener registered for it.
class DRFWebViewInterface {

    interface OnWebViewEventListener {
        @Throws(JSONException::class)
        fun onLoginSuccess(message:String)
        fun onLoginFailed(message:String?)
        @Throws(JSONException::class)
        fun onRegisterSuccess(message:String?)
        fun onRegisterFailed()
        fun onDepositSuccess()
        fun onSurveyComplete()
        fun onSurveyFailed()
    }

    interface OnSessionLogoutEventListener {
        fun onUserLoggedOut()
    }

    /**
     * The wager callbacks declare ParseException in the same way, and their bridge methods
     * redeclare it.
     */
    interface OnWebViewClickEventListener {
        fun onDepositClick()
        fun onGetPPClick(url: String?)
        fun onLiveRaceVideoClick(url:String?, trackName:String?)
        fun onHorseReplayClick(url:String?)
        fun onRaceChartClick(url:String?)
        @Throws(ParseException::class)
        fun onWagerSuccess(totalWagerAmount:String?, trackCode:String?, trackName:String?)
        @Throws(ParseException::class)
        fun onWagerFailure(errorMessage:String?)
        fun onHandicappingClick(url:String?)
    }

    interface PlaidFlow {
        fun navigateToPlaid(amount: String?, token: String?)
    }

    /**
     * Each field stays null until its add method is called. A call that arrives before then fails
     * at the !! in the bridge method.
     */
    private var mWebViewEventListener: OnWebViewEventListener? = null
    private var mWebViewClickEventListener: OnWebViewClickEventListener? = null
    private var mOnSessionLogoutEventListener: OnSessionLogoutEventListener? = null
    private var mPlaidFlow: PlaidFlow? = null

    /**
     * Assigns rather than appends, so a second call replaces the earlier listener. Only the latest
     * one receives events.
     */
    fun addOnWebViewListener(webViewEventListener: OnWebViewEventListener) {
        this.mWebViewEventListener = webViewEventListener
    }

    fun addOnWebViewClickEventListener(onWebViewClickEventListener: OnWebViewClickEventListener) {
        this.mWebViewClickEventListener = onWebViewClickEventListener
    }

    fun addOnSessionLogoutEventListener(sessionLogoutEventListener: OnSessionLogoutEventListener) {
        this.mOnSessionLogoutEventListener = sessionLogoutEventListener
    }

    fun addPlaidFlowListener(plaidFlow: PlaidFlow) {
        this.mPlaidFlow = plaidFlow
    }

    /**
     * WebView runs JavascriptInterface methods on its own background thread, not the main thread.
     * Listener code that touches views must therefore post its work to the main thread.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onLoginSuccess(message:String) {
            mWebViewEventListener!!.onLoginSuccess(message)
    }

    @JavascriptInterface
    fun onLoginFailed(message:String?) {
        mWebViewEventListener!!.onLoginFailed(message)
    }

    @JavascriptInterface
    fun onDepositClick() {
        mWebViewClickEventListener!!.onDepositClick()
    }

    @JavascriptInterface
    fun onUserLoggedOut() {
        mOnSessionLogoutEventListener!!.onUserLoggedOut()
    }

    @JavascriptInterface
    fun onGetPPClick(url:String?) {
        mWebViewClickEventListener!!.onGetPPClick(url)
    }

    @JavascriptInterface
    fun onLiveRaceVideoClick(url:String?, trackName:String?) {
        mWebViewClickEventListener!!.onLiveRaceVideoClick(url, trackName)
    }

    @JavascriptInterface
    fun onHorseReplayClick(url:String?) {
        mWebViewClickEventListener!!.onHorseReplayClick(url)
    }

    @JavascriptInterface
    fun onRaceChartClick(url:String?) {
        mWebViewClickEventListener!!.onRaceChartClick(url)
    }

    @JavascriptInterface
    @Throws(ParseException::class)
    fun onWagerSuccess(totalWagerAmount:String?, trackCode: String?, trackName:String?) {
        // All three values come from the page as nullable strings and are passed on without
        // checks. The amount is still text at this point.
        mWebViewClickEventListener!!.onWagerSuccess(totalWagerAmount, trackCode, trackName)
    }

    @JavascriptInterface
    @Throws(ParseException::class)
    fun onWagerFailure(errorMessage:String?) {
        mWebViewClickEventListener!!.onWagerFailure(errorMessage)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun onRegisterSuccess(message:String?) {
        mWebViewEventListener!!.onRegisterSuccess(message)
    }

    @JavascriptInterface
    fun onRegisterFailed() {
        mWebViewEventListener!!.onRegisterFailed()
    }

    @JavascriptInterface
    fun onDepositSuccess() {
        mWebViewEventListener!!.onDepositSuccess()
    }

    @JavascriptInterface
    fun onSurveyComplete(result:String?) {
        mWebViewEventListener!!.onSurveyComplete()
    }

    @JavascriptInterface
    fun onSurveyFailed() {
        mWebViewEventListener!!.onSurveyFailed()
    }

    @JavascriptInterface
    fun onHandicappingClick(url:String?) {
        mWebViewClickEventListener!!.onHandicappingClick(url)
    }

    /**
     * amount and token arrive from the page as nullable strings and reach the PlaidFlow listener
     * as they are.
     */
    @JavascriptInterface
    fun onNavigateToPlaid(amount:String?, token:String?) {
        mPlaidFlow!!.navigateToPlaid(amount, token)
    }
}
