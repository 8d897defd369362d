/*
 * Hosts a login web page in a WebView and turns the page's JavaScript bridge events into app
 * session state. configureWebView, run from onViewCreated, registers this fragment as the listener
 * of a DRFWebViewInterface that the page reaches as DrfAndroid, so page scripts drive
 * onLoginSuccess and the other listener methods. A successful login writes the raw response, the
 * login flag, the rating counters and the user id into shared preferences through homeViewModel,
 * then notifies the listener given to setOnSessionFragmentListener. That listener must be set
 * before the page reports a login, and the host activity must be a HomeActivity, which receives
 * this fragment as its callbacks.
 */
package com.torralix.bets.app.ui.feature.session

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseFragment
import com.torralix.bets.app.ui.feature.home.DRFWebViewInterface
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.DEFAULT_APP_OPEN_COUNT_INT
import com.torralix.bets.app.utils.SEVEN_DAYS_INTERVAL
import com.heapanalytics.android.internal.HeapInternal
import ie.imobile.extremepush.PushConnector
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.view.webViewLogin
import org.json.JSONException
import org.json.JSONObject

class SessionFragment : BaseFragment<HomeViewModel>(),
    DRFWebViewInterface.OnWebViewEventListener {
    @Inject
    lateinit var homeViewModel: HomeViewModel
    private val TAG = SessionFragment::class.java.name
    val mSessionCallback = MutableLiveData<Boolean>()

    private lateinit var drfWebViewInterface: DRFWebViewInterface

    /**
     * Assigned only through setOnSessionFragmentListener; as a lateinit it must be set before
     * onLoginSuccess reaches it, or that call throws.
     */
    private lateinit var callback: OnSessionFragmentListener

    interface OnSessionFragmentListener {
        fun onSessionUpdates()
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    fun setOnSessionFragmentListener(callback: OnSessionFragmentListener) {
        this.callback = callback
    }

    /**
     * Builds a fresh fragment rather than configuring this one; a null bundle leaves the new
     * fragment's arguments unset.
     */
    fun newInstance(bundle: Bundle?): SessionFragment {
        val fragment = SessionFragment()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWebView("https://portal.example/login/")
    }

    /**
     * The host must be a HomeActivity, since the cast fails otherwise; this fragment is registered
     * there as its callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).setCallbacks(this)
    }

    override fun onSurveyComplete() {

    }

    override fun onSurveyFailed() {

    }

    /**
     * message is the JSON text sent by the page and is stored raw before it is parsed, so a
     * missing user id path throws JSONException after the cookie, the login flag and the rating
     * values are already written.
     */
    @Throws(JSONException::class)
    override fun onLoginSuccess(message: String) {
        AppLogUtils.d(TAG, message)
        homeViewModel.dataManager.sharedPrefsService.setStringValue(
            "login_response",
            message
        )
        CookieManager.getInstance().setCookie("https://portal.example/", "version=42")
        homeViewModel.dataManager.sharedPrefsService.setBooleanValue(
            "is_user_logged_in",
            true
        )
        homeViewModel.setUserInfo()
        // The permission check runs only when byPassLocationCheck returns false for this message.
        if (!byPassLocationCheck(message)){
            checkPermissions()
        }

        // set In-app rating local data here
        homeViewModel.dataManager.sharedPrefsService.setIntValue(
            "app_open_count",DEFAULT_APP_OPEN_COUNT_INT
        )
        // update in-app rating time/date stamp here
        val currentDate: String = SimpleDateFormat("yyyy.MM.dd").format(Date())
        // The stamp is year, month and day joined by dots, taken from the current time in the
        // device's default locale and time zone.
        homeViewModel.dataManager.sharedPrefsService.setStringValue(
            "in_app_review_date",currentDate
        )
        // update in-app rating interval date value here
        homeViewModel.dataManager.sharedPrefsService.setIntValue(
            "in_app_review_date_interval", SEVEN_DAYS_INTERVAL
        )

        // Reads drfUserResponse, then drfUser, then userId; any missing level throws and ends this
        // method, so the push user, the AppsFlyer id and the listener are not updated.
        val userId = JSONObject(message).getJSONObject("drfUserResponse")
            .getJSONObject("drfUser").getString("userId")

        homeViewModel.dataManager.sharedPrefsService.setStringValue(
            "customer_id",
            userId
        )
        // extreme push user info here
        PushConnector.mPushConnector.setUser(userId)


        // AppsFlyer customer ID
        AppsFlyerLib.getInstance().setCustomerUserId(userId)

        // Runs after every preference write above, so the listener can read the stored customer id
        // and login flag.
        callback.onSessionUpdates()


        Log.d("APPS_FLYER", "sso auth stored: " + !homeViewModel.dataManager.sharedPrefsService.getStringValue(
            "pref_drf_sso_auth").isNullOrEmpty())

        AppLogUtils.d(
            TAG,
            "cookie set: " + (CookieManager.getInstance().getCookie("https://portal.example/") != null)
        )
    }

    /**
     * message may be null, and toString then logs the text null; baseActivity must be non-null
     * here.
     */
    override fun onLoginFailed(message: String?) {
        AppLogUtils.d(TAG, message.toString())
        homeViewModel.dataManager.sharedPrefsService.setBooleanValue(
            "is_user_logged_in",
            false
        )
        baseActivity!!.showToast(R.string.login_failed)
    }

    override fun onRegisterSuccess(message: String?) {
        AppLogUtils.d("REGISTERS", message.toString())
    }

    override fun onRegisterFailed() {
        AppLogUtils.d("REGISTERS", "onRegisterFailed")
    }

    override fun onDepositSuccess() {
        AppLogUtils.d("REGISTERS", " session frag onDepositSuccess")
    }

    /**
     * The platform cookie is set before loadUrl, so the first request to the login site can carry
     * it.
     */
    private fun configureWebView(url: String) {
        drfWebViewInterface = DRFWebViewInterface()
        drfWebViewInterface.addOnWebViewListener(this)
        CookieManager.getInstance().setCookie("https://portal.example/", "platform=drf-bets-android-app;")
        requireView().webViewLogin.webViewClient = WebViewClient()
        requireView().webViewLogin.settings.builtInZoomControls = false
        requireView().webViewLogin.settings.javaScriptEnabled = true
        requireView().webViewLogin.settings.domStorageEnabled = true
        requireView().webViewLogin.settings.databaseEnabled = true
        requireView().webViewLogin.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().webViewLogin
            .addJavascriptInterface(drfWebViewInterface, "DrfAndroid")
        requireView().webViewLogin.loadUrl(url)
        // This client replaces the plain one assigned above, so the overrides below are the ones
        // in effect.
        requireView().webViewLogin.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Refreshes user info after every finished page, so navigation inside the login
                // site keeps the view model current.
                homeViewModel.setUserInfo()
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                AppLogUtils.d(TAG, url.toString())
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                AppLogUtils.d(TAG, request?.url.toString())
                // url here is the configureWebView parameter captured by this object, not the
                // request's address; when openOtherSite returns true the WebView skips loading the
                // request itself.
                return baseActivity!!.openOtherSite(request, url) || super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler,
                host: String?,
                realm: String?
            ) {
                // Only the stage and develop flavors, compared case-insensitively, answer the auth
                // challenge; other flavors call neither proceed nor cancel on handler.
                when {
                    BuildConfig.FLAVOR.equals("stage", ignoreCase = true)
                            || BuildConfig.FLAVOR.equals("develop", ignoreCase = true) -> {
                        handler.proceed("", "")
                    }
                    else -> {

                    }
                }
            }
        }
        // Starts hidden; onProgressChanged below shows it again while a page is loading.
        requireView().findViewById<ProgressBar>(R.id.loginProgressBar)?.visibility = View.GONE
        requireView().webViewLogin.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                requireView().findViewById<ProgressBar>(R.id.loginProgressBar)?.progress =
                    newProgress
                // For example, a progress of 40 shows the bar filled to 40, and 100 hides it.
                if (newProgress == 100) {
                    requireView().findViewById<ProgressBar>(R.id.loginProgressBar)?.visibility =
                        View.GONE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.loginProgressBar)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The Heap capture call runs before super; the rest runs only when the fragment becomes
     * visible, applying metrics and telling the window not to adjust for the soft keyboard.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        HeapInternal.capture_androidx_fragment_app_Fragment_onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            baseActivity!!.setHeapMetrics(homeViewModel)
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still there, so its web view and bridge are released with it.
        if (view?.findViewById<WebView>(R.id.webViewLogin) != null) {
            requireView().findViewById<WebView>(R.id.webViewLogin).destroy()
        }
    }
}
