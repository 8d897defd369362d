/*
 * Hosts a WebView for a page URL passed in the intent and bridges that page to native Plaid Link
 * bank linking and ACH funding. configureWebView sets cookies, settings and the DrfAndroid
 * JavaScript bridge before loading the page, and the bridge's PlaidFlow callback navigateToPlaid
 * supplies an amount and a link token. A Plaid success hands the public token, first account id
 * and session id to viewModel.fundingAch while a wait panel covers the WebView. Whatever
 * viewModel.status emits then swaps in the success or failure panel. The amount field is the state
 * that ties the bridge call to the request and to the confirmation text.
 */
package com.torralix.bets.app.ui.feature.webview

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.appsflyer.AppsFlyerLib
import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseActivity
import com.torralix.bets.app.ui.feature.home.DRFWebViewInterface
import com.torralix.bets.app.ui.feature.plaid.LinkToken
import com.torralix.bets.app.utils.AppLogUtils
import com.plaid.link.OpenPlaidLink
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess

import java.net.ConnectException

import javax.inject.Inject

import org.json.JSONObject

/**
 * Implements both bridge listener interfaces so DRFWebViewInterface can call back into it, and
 * acts as its own click listener for the back, close and review buttons.
 */
class WebViewActivity : BaseActivity<WebViewViewModel>(), WebViewNavigator, View.OnClickListener,
    DRFWebViewInterface.OnWebViewEventListener, DRFWebViewInterface.PlaidFlow {

    /**
     * Assigned only in configureWebView, which runs only when the intent carries a non-empty URL.
     */
    private lateinit var drfWebViewInterface: DRFWebViewInterface
    /**
     * The injected instance is what the viewModel override returns to BaseActivity.
     */
    @Inject
    lateinit var webViewViewModel: WebViewViewModel
    /**
     * Holds the amount from the latest navigateToPlaid call, which is reused in the
     * FundingAchRequest and in the success message; it stays empty until the page starts a Plaid
     * flow.
     */
    private var amount: String = ""


    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; LinkSuccess goes on to the funding request and
     * LinkExit goes to showFailure.
     */
    private val linkAccountToPlaid =
        registerForActivityResult(
            OpenPlaidLink()
        )
        { result ->
            when (result) {
                is LinkSuccess -> {
                    showSuccess(result)
                }
                is LinkExit -> {
                    showFailure(result)
                }
            }
        }

    override val viewModel: WebViewViewModel
        get() = webViewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        viewModel.dataManager.sharedPrefsService.setBooleanValue("inside_app", true)
        viewModel.navigator = this

        findViewById<ImageView>(R.id.btnBackWebView).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgCross).setOnClickListener(this)
        findViewById<Button>(R.id.btnReviewInfo).setOnClickListener(this)
        setWebViewData()

        // Each status emission brings back the close button and replaces the wait text. With
        // errorCode 0 and amount "25", the message reads "The amount of $25 has been deposited to
        // your account."; any other code shows errorMessage in the fail panel. The WebView stays
        // hidden in both cases.
        viewModel.status.observe(this) { response ->
            findViewById<ImageView>(R.id.imgCross).visibility = View.VISIBLE
            if (response.errorCode == 0) {
                findViewById<TextView>(R.id.txtAmountMsg).text =
                    "The amount of $$amount has been deposited to your account."
                findViewById<TextView>(R.id.txtWait).visibility = View.GONE
                findViewById<LinearLayout>(R.id.successLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.failLayout).visibility = View.GONE
                findViewById<WebView>(R.id.webViewCommon).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.txtWait).visibility = View.GONE
                findViewById<LinearLayout>(R.id.successLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.failLayout).visibility = View.VISIBLE
                findViewById<WebView>(R.id.webViewCommon).visibility = View.GONE
                findViewById<TextView>(R.id.txtErrorMsg).text = response.errorMessage
            }
        }


    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads web_url, page_title and open_from from the launching intent; launches from
     * survey_dialog lose the back button.
     */
    private fun setWebViewData() {
        val webUrl = intent.getStringExtra("web_url")
        val title = intent.getStringExtra("page_title")
        val fromOpen = intent.getStringExtra("open_from")

        if (fromOpen == "survey_dialog") {
            findViewById<ImageView>(R.id.btnBackWebView).visibility = View.GONE
        }

        // When web_url is missing or empty, nothing is loaded and the title is left unset; the
        // null check only narrows the type for configureWebView.
        if (!TextUtils.isEmpty(webUrl)) {
            findViewById<TextView>(R.id.tvTitleWebView).text = title
            if (webUrl != null) {
                configureWebView(webUrl)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBackWebView -> {
                finish()
            }
            // Clears the failure panel and the overlay and shows the page again.
            R.id.btnReviewInfo -> {
                findViewById<LinearLayout>(R.id.failLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout).visibility = View.GONE
                findViewById<WebView>(R.id.webViewCommon).visibility = View.VISIBLE
            }

            R.id.imgCross -> {
                finish()
            }
        }
    }

    private fun configureWebView(url: String) {
        var webUrl = url
        // Matches this exact URL only. It gets platform and Plaid cookies, and the AppsFlyer UID
        // is appended with &, continuing the existing parameters.
        if (webUrl.contentEquals("https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi")) {
            CookieManager.getInstance().setCookie("https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi","isIosApp=true");
            CookieManager.getInstance().setCookie("https://funding.racing.example/","platform=racing-android-app;");
            CookieManager.getInstance().setCookie("https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi","isPlaidAvailable=true");
            webUrl = webUrl + "&AppFlyerId=" + AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext)
        }
        // The ROI tracker URL gets the cookies stored for the app root copied onto it and has zoom
        // controls off; every other URL, including the extended funding URL, has zoom on.
        if (webUrl.contentEquals("https://app.racing.example/roi-tracker?isIosApp=true")) {
            CookieManager.getInstance().setCookie(webUrl,CookieManager.getInstance().getCookie("https://app.racing.example/"))
            findViewById<WebView>(R.id.webViewCommon).settings.builtInZoomControls = false
        } else {
            findViewById<WebView>(R.id.webViewCommon).settings.builtInZoomControls = true
        }

        // Any URL containing survey also receives the cookies stored for the app root.
        if (webUrl.contains("survey")) {
            CookieManager.getInstance().setCookie(webUrl,CookieManager.getInstance().getCookie("https://app.racing.example/"))
        }
        findViewById<WebView>(R.id.webViewCommon).webViewClient = WebViewClient()
        // JavaScript must be on for the DrfAndroid bridge to be callable from the page;
        // LOAD_NO_CACHE makes every load go to the network.
        findViewById<WebView>(R.id.webViewCommon).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webViewCommon).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webViewCommon).settings.databaseEnabled = true
        findViewById<WebView>(R.id.webViewCommon).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        // A new bridge is created on each configure and registered as both event and Plaid
        // listener. Page scripts see it as window.DrfAndroid.
        drfWebViewInterface = DRFWebViewInterface()
        drfWebViewInterface.addOnWebViewListener(this)
        drfWebViewInterface.addPlaidFlowListener(this)
        findViewById<WebView>(R.id.webViewCommon).addJavascriptInterface(
            drfWebViewInterface,
            "DrfAndroid"
        )
        findViewById<WebView>(R.id.webViewCommon).loadUrl(webUrl)
        findViewById<WebView>(R.id.webViewCommon).webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    AppLogUtils.d(BaseActivity.TAG, ">>" + url)
                }

                // Dialer, mailer and openOtherSite are tried in that order, and the first to
                // return true consumes the navigation; otherwise the WebView loads the URL itself.
                // openOtherSite receives webUrl, which may include the AppsFlyer parameter.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return if (launchPhoneDialer(
                            request?.url.toString()
                        )
                    ) {
                        true
                    } else if (launchMailer(
                            request?.url.toString()
                        )
                    ) {
                        true
                    } else if (openOtherSite(request, webUrl)) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler,
                    host: String?,
                    realm: String?
                ) {
                    if (BuildConfig.FLAVOR.equals("stage", ignoreCase = true)
                        || BuildConfig.FLAVOR.equals("develop", ignoreCase = true)
                    ) {
                        handler.proceed("", "")
                    }
                }

                // Enter keys that the page does not handle close the soft keyboard.
                override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
                    super.onUnhandledKeyEvent(view, event)
                    if (event != null) {
                        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                            hideKeyboard()
                        }
                    }
                }
            }
        findViewById<WebView>(R.id.webViewCommon).webChromeClient =
            object : WebChromeClient() {
                // Mirrors load progress on the bar, which is shown below 100 and hidden at 100;
                // for example, 40 shows the bar at 40.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    findViewById<ProgressBar>(R.id.webViewProgressBar)?.progress =
                        newProgress
                    if (newProgress == 100) {
                        findViewById<ProgressBar>(R.id.webViewProgressBar)?.visibility =
                            View.GONE
                    } else {
                        findViewById<ProgressBar>(R.id.webViewProgressBar)?.visibility =
                            View.VISIBLE
                    }
                }
            }
    }



    /**
     * If the WebView has history and the overlay (wait, success or failure panel) is visible, Back
     * is ignored; with history and no overlay it steps back a page. With no history, the default
     * behaviour runs even while the overlay is shown.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.webViewCommon).canGoBack()) {
            if (findViewById<ConstraintLayout>(R.id.layout).visibility == View.VISIBLE) {
                return
            }else
            findViewById<WebView>(R.id.webViewCommon).goBack()
        } else {
            super.onBackPressed()
        }
    }



    /**
     * A survey completion reported by the page closes the activity, while a survey failure keeps
     * it open and shows an alert.
     */
    override fun onSurveyComplete() {
        finish()
    }

    override fun onSurveyFailed() {
        showAlertDialog("Survey Could Not Be Submitted", "There was a problem submitting your survey. We'll try again later.", "", "OK")
    }

    override fun onRegisterSuccess(message: String?) {

    }

    override fun onLoginSuccess(message: String) {
    }

    override fun onDepositSuccess() {
    }

    override fun onLoginFailed(message: String?) {
    }

    override fun onRegisterFailed() {
    }

    /**
     * Bridge entry point for deposits, where both arguments must be non-null because !! throws
     * otherwise. The amount is kept for the later request, and the token opens Plaid Link
     * directly.
     */
    override fun navigateToPlaid(amountTemp: String?, token: String?) {
        amount = amountTemp!!
        launchWithToken(token!!)
    }




    private fun openLink() {
        viewModel.getToken()
            .subscribe(this::onLinkTokenSuccess, this::onLinkTokenError)
    }

    private fun onLinkTokenSuccess(linkToken: LinkToken) {
        val linkTokenConfiguration = LinkTokenConfiguration.Builder()
            .token(linkToken.link_token)
            .build()
        linkAccountToPlaid.launch(linkTokenConfiguration)
    }

    /**
     * Builds a Link configuration from the page-supplied token and passes it to the registered
     * launcher; the result comes back through linkAccountToPlaid.
     */
    private fun launchWithToken(token: String) {
        val linkTokenConfiguration = LinkTokenConfiguration.Builder()
            .token(token)
            .build()
        linkAccountToPlaid.launch(linkTokenConfiguration)
    }

    private fun onLinkTokenError(error: Throwable) {
        val isConnectionError = error is ConnectException
    }


    /**
     * Reads the public token from the raw metadata JSON, plus the first selected account and the
     * Link session id. It then covers the WebView with the wait panel, hides the close button
     * until status answers, and sends the request with funding method id 0.
     */
    private fun showSuccess(
        result: LinkSuccess
    ) {
        val token = JSONObject(result.metadata.metadataJson).getString("public_token")
        val accountId = result.metadata.accounts[0].id
        val linkSessionId = result.metadata.linkSessionId
        findViewById<ConstraintLayout>(R.id.layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtWait).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgCross).visibility = View.GONE
        findViewById<WebView>(R.id.webViewCommon).visibility = View.GONE
        viewModel.fundingAch(FundingAchRequest(amount, 0, token,accountId, linkSessionId))
    }

    private fun showFailure(
        result: LinkExit
    ) {
    }


}
