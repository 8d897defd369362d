/*
 * Shows the race results web page inside the home screen. When its view is created it sets a
 * platform cookie, configures a JavaScript-enabled, uncached WebView and loads the results page.
 * Swipe-to-refresh reloads the page, and the page-finished and progress callbacks stop the
 * spinner, drive the progress bar and refresh user info in HomeViewModel. cookieEdit and
 * surveyPopUp read HomeViewModel's shared preferences to add survey answers to the stored SSO JSON
 * and cookie, and to decide whether to show the survey dialog. The fragment must be attached to a
 * HomeActivity.
 */
package com.torralix.bets.app.ui.feature.results

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseFragment
import com.torralix.bets.app.ui.feature.dialog.SurveyDialogFragment
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import com.torralix.bets.app.utils.CommonUtils
import com.torralix.bets.app.utils.EncodeDecodeUtils
import org.json.JSONObject
import javax.inject.Inject

class ResultFragment : BaseFragment<HomeViewModel>() {

    @Inject
    lateinit var homeViewModel: HomeViewModel

    private val TAG = ResultFragment::class.java.name

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.configureWebView("https://www.racing.example/race-results?bets=true&isIosApp=true/")
        // Pull-to-refresh reloads the WebView in place; the spinner it starts is turned off in
        // onPageFinished, since the listener itself never clears it.
        setPullToRefreshColor(requireView().findViewById(R.id.mResultSwipeRefreshView))
        requireView().findViewById<SwipeRefreshLayout>(R.id.mResultSwipeRefreshView)
            .setOnRefreshListener {
                requireView().findViewById<WebView>(R.id.webViewResults).reload()
            }
    }

    private fun callSurveyApi() {
        if (!homeViewModel.dataManager.sharedPrefsService.getBooleanValue("survey_taken")) {
            val fromDateStr: String? =
                homeViewModel.dataManager.sharedPrefsService.getStringValue("registration_date")

            if (!fromDateStr.isNullOrEmpty() && fromDateStr != "null" && CommonUtils.isRegisteredBeforeFirstOctoberOrSame(
                    fromDateStr!!.split(" ")[0]
                )
            ) return
            if (homeViewModel.isLoggedIn())
                homeViewModel.callSurveyApi().observe(this) {
                    if (!it.isNullOrEmpty()) {
                        cookieEdit()
                        surveyPopUp()
                    }
                }
        }
    }


    /**
     * Registers this fragment with the host; the cast throws ClassCastException if the host is not
     * a HomeActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).setCallbacks(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(url: String) {
        // Set before any load so that requests to the site carry the platform cookie.
        CookieManager.getInstance().setCookie("https://bets.racing.example/", "platform=drf-bets-android-app;")
        requireView().findViewById<WebView>(R.id.webViewResults).webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.webViewResults).settings.builtInZoomControls = false
        requireView().findViewById<WebView>(R.id.webViewResults).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webViewResults).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webViewResults).settings.databaseEnabled = true
        // With LOAD_NO_CACHE every load and reload goes to the network, so pull-to-refresh always
        // fetches fresh results.
        requireView().findViewById<WebView>(R.id.webViewResults).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.webViewResults)
            .loadUrl(url)
        requireView().findViewById<WebView>(R.id.webViewResults).webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Runs after every page that finishes loading, including reloads, so user info
                    // is refreshed each time.
                    homeViewModel.setUserInfo()
                    // The fragment's view may be gone when a load finishes late.
                    if (this@ResultFragment.view?.findViewById<SwipeRefreshLayout>(R.id.mResultSwipeRefreshView) != null) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.mResultSwipeRefreshView).isRefreshing =
                            false
                    }
                }

                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }

                /**
                 * Called by [webView] to tell us that the server is requesting HTTP
                 * authentication that we should handle.
                 */
                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler,
                    host: String?,
                    realm: String?
                ) {
                    // Only the stage and develop flavors, compared ignoring case, answer the
                    // server's auth challenge.
                    if (BuildConfig.FLAVOR.equals("stage", true) || BuildConfig.FLAVOR.equals("develop", true)) {

                        /**
                         *  Proceed() will be executed only in case of development and stage build.
                         *  Proceed() method is to provide username and password in case of auth request.
                         *  taken empty username and password to pass the auth in develop and stage server.
                         */
                        handler.proceed("", "")
                    }
                }
            }

        requireView().findViewById<WebView>(R.id.webViewResults).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Callbacks can outlive the fragment's view, so each view access is guarded;
                // requireView alone would throw once the view is destroyed.
                if (this@ResultFragment.view?.findViewById<ProgressBar>(R.id.result_progressBar) != null) {
                    requireView().findViewById<ProgressBar>(R.id.result_progressBar)
                        .setProgress(newProgress)
                }
                // Progress runs from 0 to 100; the bar hides at 100 and shows again at any lower
                // value, such as when a reload starts.
                if (newProgress == 100) {
                    if (this@ResultFragment.view?.findViewById<ProgressBar>(R.id.result_progressBar) != null) {
                        requireView().findViewById<ProgressBar>(R.id.result_progressBar).visibility =
                            View.GONE
                    }
                } else {
                    if (this@ResultFragment.view?.findViewById<ProgressBar>(R.id.result_progressBar) != null) {
                        requireView().findViewById<ProgressBar>(R.id.result_progressBar).visibility =
                            View.VISIBLE
                    }
                }
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isHidden matches the hidden argument here; when the fragment becomes visible again it
        // reports metrics through the host, and baseActivity must be set or the !! throws.
        if (!isHidden) {
            baseActivity!!.setHeapMetrics(homeViewModel)
        }
    }

    /**
     * Merges the survey answers into the stored SSO JSON, saves it back and mirrors it into the
     * DRF_SSO_AUTH cookie, so the web page sees the same values.
     */
    fun cookieEdit() {
        // Update SSO cookie to DRF_SSO_AUTH
        val mNewCookie: String?
        val sso = homeViewModel.dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
        // No stored SSO value means nothing to update; a value that is not JSON makes JSONObject
        // throw JSONException.
        if (sso.isNullOrEmpty()) return
        val json = JSONObject(sso)
        // put replaces existing keys, so repeated calls overwrite rather than duplicate; for
        // example {"id":5} with the survey taken and zip 12345 becomes one object holding id 5,
        // hasAnsweredQuestionnaire true and zipCode 12345.
        json.put(
                "hasAnsweredQuestionnaire",
                homeViewModel.dataManager.sharedPrefsService.getBooleanValue("survey_taken")
            )
            json.put(
                "zipCode",
                homeViewModel.dataManager.sharedPrefsService.getIntValue("zip_code_survey")
            )
        val updatedSso = json.toString()
        homeViewModel.dataManager.sharedPrefsService.setStringValue("pref_drf_sso_auth",updatedSso)

        // Only the value is encoded. setCookie takes one name=value pair, which replaces the old
        // DRF_SSO_AUTH and leaves the site's other cookies as they are.
        mNewCookie = "DRF_SSO_AUTH=" + EncodeDecodeUtils.encodeURIComponent(updatedSso)
        CookieManager.getInstance()
            .setCookie("https://bets.racing.example/", mNewCookie)
    }

    /**
     * Decides whether to show the survey dialog: the shared surveyResponse is reset first, so it
     * is cleared even when a gate below returns early.
     */
    private fun surveyPopUp() {
        homeViewModel.surveyResponse.value = null
        if (homeViewModel.dataManager.sharedPrefsService.getBooleanValue("survey_taken")) return
        val fromDateStr: String? =
            homeViewModel.dataManager.sharedPrefsService.getStringValue("registration_date")

        // A stored literal "null" string counts as missing; otherwise only the part before the
        // first space goes to the date check, so a value with a time part is checked by its date
        // alone.
        if (!fromDateStr.isNullOrEmpty() && fromDateStr != "null" && CommonUtils.isRegisteredBeforeFirstOctoberOrSame(
                fromDateStr!!.split(" ")[0]
            )
        ) return

        val app_close_count_after_login =
            homeViewModel.dataManager.sharedPrefsService.getIntValue("app_close_count_after_login")
        val app_background_count_after_login =
            homeViewModel.dataManager.sharedPrefsService.getIntValue("app_background_count_after_login")

        // The user must have closed or backgrounded the app at least once since login: counts of 0
        // and 0 return, while 0 and 1 continue.
        if (app_close_count_after_login < 1 && app_background_count_after_login < 1) {
            return
        }

        val noThanksCount =
            homeViewModel.dataManager.sharedPrefsService.getIntValue("no_thanks_count")

        // Three or more stored declines stop the dialog, so a count of 2 still passes; the host's
        // noThanksPressed flag is a separate check.
        if (noThanksCount >= 3) return

        if ((activity as HomeActivity).noThanksPressed)
            return

        // activity must be attached or the !! throws NullPointerException; survey_dialog is the
        // tag the dialog gets in the fragment manager.
        SurveyDialogFragment().show(activity?.supportFragmentManager!!, "survey_dialog")
    }

}
