/*
 * Shows the user's wagers page in a WebView when the session is logged in with a valid cookie, and
 * otherwise asks the listener to show a login screen. Once the view exists, setup runs,
 * pull-to-refresh is wired to reload the page, and a private "tutorial" preference file decides
 * whether to show a one-time overlay. The WebView gets a platform cookie, a JavaScript bridge
 * whose logout event comes back to onUserLoggedOut, a client that passes links to the base
 * activity, and a chrome client that drives the progress bar. Setup runs again on every hide or
 * show change, and onResume checks the cookie's expiry again.
 */
package com.torralix.bets.app.ui.feature.mywagers

import android.content.Context
import android.content.SharedPreferences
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
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseFragment
import com.torralix.bets.app.ui.feature.home.DRFWebViewInterface
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.home.HomeViewModel

import javax.inject.Inject

/**
 * Registers itself with HomeActivity in onAttach, so the host activity must be a HomeActivity or
 * the cast throws.
 */
class MyWagersFragment : BaseFragment<HomeViewModel>(),DRFWebViewInterface.OnSessionLogoutEventListener {


    /**
     * Both stay null until sharePref runs in onViewCreated, and the preference helpers dereference
     * them with !!.
     */
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    @Inject
    lateinit var homeViewModel: HomeViewModel

    override fun getViewModel(): HomeViewModel = homeViewModel

    private lateinit var drfWebViewInterface: DRFWebViewInterface
    private val TAG = MyWagersFragment::class.java.name


    interface OnMyWagersFragmentListener {
        fun showWagerLoginFragment(lastFragment: Fragment)
        fun onMyWagersFragmentUpdates()
    }

    /**
     * Must be called before onViewCreated or onResume, because those read the lateinit callback
     * and would throw if it were never set.
     */
    fun setOnMyWagersFragmentListener(callback: OnMyWagersFragmentListener) {
        this.callback = callback
    }

    private lateinit var callback: OnMyWagersFragmentListener

    /**
     * If the fragment has no activity, sharedPreferences stays null and the !! on the next line
     * throws.
     */
    private fun sharePref() {
        sharedPreferences = activity?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
    }

    private fun putBooleanValue(key: String, value: Boolean) {
        editor!!.putBoolean(key, value).apply()
        editor!!.commit()
    }

    /**
     * Defaults to false, so a key that was never written reads as not yet seen.
     */
    private fun getBooleanValue(key: String): Boolean {
        return sharedPreferences!!.getBoolean(key, false)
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
    ): View? {
        return inflater.inflate(R.layout.fragment_my_wagers, container, false)
    }

    /**
     * sharePref must run before accessTutorial, which reads and writes through the preferences it
     * opens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLoggedInStuff()
        setPullToRefreshColor(requireView().findViewById<SwipeRefreshLayout>(R.id.mWagerSwipeRefreshView))
        requireView().findViewById<SwipeRefreshLayout>(R.id.mWagerSwipeRefreshView).setOnRefreshListener {
            requireView().findViewById<WebView>(R.id.webViewMyWagers).reload()
        }
        sharePref()
        accessTutorial()

    }

    // Shows the tutorial overlay only the first time this screen is opened.
    private fun accessTutorial() {
        // The flag is stored as soon as the overlay appears, so it shows only once, even if the
        // user never taps it away.
        if (!getBooleanValue("ACCESS_TUTORIAL")) {
            requireView().findViewById<LinearLayout>(R.id.tutorialLayout).visibility = View.VISIBLE
            putBooleanValue("ACCESS_TUTORIAL", true)
            requireView().findViewById<LinearLayout>(R.id.tutorialLayout).setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.tutorialLayout).visibility = View.GONE

            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).setCallbacks(this)
    }

    /**
     * Hidden fragments skip this check; onHiddenChanged re-runs the login check when they are
     * shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            if (homeViewModel.isCookieExpired()) {
                callback.showWagerLoginFragment(this)
            }
        }

    }

    /**
     * Fired by the page through the bridge. The isLoggedIn guard makes a repeated event a no-op
     * once the session has been cleared.
     */
    override fun onUserLoggedOut() {
        if (homeViewModel.isLoggedIn()) {
            homeViewModel.clearSession()
            homeViewModel.dataManager.sharedPrefsService.clearAllSharedPref()
            baseActivity!!.onSessionExpired()
        }
    }

    /**
     * Creates a new bridge and reloads the page on every call, and setup runs on each hide or show
     * change.
     */
    private fun configureWebView(url: String) {

        drfWebViewInterface = DRFWebViewInterface()
        drfWebViewInterface.addOnSessionLogoutEventListener(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(
            "https://bets.racing.example/",
            "platform=drf-bets-android-app;"
        )
        val webViewMyWagers = requireView().findViewById<WebView>(R.id.webViewMyWagers)
        webViewMyWagers.webViewClient = WebViewClient()

        webViewMyWagers.settings.builtInZoomControls = false
        webViewMyWagers.settings.javaScriptEnabled = true
        webViewMyWagers.settings.domStorageEnabled = true
        webViewMyWagers.settings.databaseEnabled = true
        webViewMyWagers.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewMyWagers.settings.setSupportMultipleWindows(true)
        // Page scripts reach the bridge as DrfAndroid; its logout event returns here through the
        // listener registered above.
        webViewMyWagers.addJavascriptInterface(drfWebViewInterface, "DrfAndroid")
        webViewMyWagers.loadUrl(url)
        // Replaces the plain WebViewClient assigned earlier with one that handles links, page
        // finish and auth.
        webViewMyWagers.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs after every finished load, including pull-to-refresh reloads, and also
                // stops the refresh spinner.
                homeViewModel.setUserInfo()
                // The fragment's view may be gone when a load finishes late.
                if (this@MyWagersFragment.view?.findViewById<SwipeRefreshLayout?>(R.id.mWagerSwipeRefreshView) != null)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.mWagerSwipeRefreshView).isRefreshing = false
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The URL goes first to the dialer, then to openOtherSite along with the URL this
                // WebView was set up with. Returning true keeps the WebView from loading it.
                return if (baseActivity!!.launchPhoneDialer(request?.url.toString())) {
                    true
                } else if (baseActivity!!.openOtherSite(request, url)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Only the stage and develop flavors answer the HTTP auth challenge.
            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler,
                host: String?,
                realm: String?
            ) {
                // Flavor names are compared ignoring case, so "Stage" also matches.
                if (BuildConfig.FLAVOR.equals(
                        "stage",
                        ignoreCase = true
                    ) || BuildConfig.FLAVOR.equals("develop", ignoreCase = true)
                ) {
                    handler.proceed("", "")
                }
            }
        }
        webViewMyWagers.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // Null once the fragment's view is gone.
                val pb = this@MyWagersFragment.view?.findViewById<ProgressBar?>(R.id.myWager_progressBar)
                pb?.progress = newProgress
                // For example, progress 40 shows the bar at 40, and only 100 hides it.
                if (newProgress == 100) pb?.visibility =
                    View.GONE
                else pb?.visibility =
                    View.VISIBLE
            }
        }

    }


    private fun setUpLoggedInStuff() {
        // Both conditions are required: a logged-in user whose cookie has expired is sent to login
        // instead of seeing the page.
        if (homeViewModel.isLoggedIn() && !homeViewModel.isCookieExpired()) {
            val myWagerURL = "https://bets.racing.example/myWagers/"
            configureWebView(myWagerURL)
        } else {
            if (!isHidden) {
                callback.showWagerLoginFragment(this)
            }
        }
    }

    /**
     * Runs on both hiding and showing, so setup and a page reload happen each time. Heap metrics
     * are sent only when the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setUpLoggedInStuff()

        if (!isHidden) {
            baseActivity!!.setHeapMetrics(homeViewModel)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still there, so its web view and bridge are released with it.
        view?.findViewById<WebView?>(R.id.webViewMyWagers)?.destroy()

    }
}
