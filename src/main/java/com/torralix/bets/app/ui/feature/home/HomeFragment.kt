/*
 * Shows the wager portal in one WebView and turns events from that page, from push deeplinks and
 * from the fragment lifecycle into navigation, stored state and analytics. configureWebView is
 * first called from onViewCreated. It builds a DRFWebViewInterface, registers this fragment as its
 * event, click and logout listener, and exposes it to page scripts as DrfAndroid, so login, wager
 * and click callbacks from the page arrive in the on... methods here. The custom WebViewClient
 * uses each page's URL to drive header visibility through OnHomeFragmentListener, the
 * swipe-refresh and bell state, and the tutorial overlay, whose progress is kept in count and in
 * the "tutorial_count" key of the private "tutorial" preferences. Push deeplinks either switch
 * HomeActivity tabs or load into the same WebView. A notification-driven wager page is requested
 * through isFragmentHiddenWhenNotificationCame, shouldLoadWagerPad and payloadInfo, and is loaded
 * at the end of configureWebView.
 */
package com.torralix.bets.app.ui.feature.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.appsflyer.AppsFlyerLib
import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.R
import com.torralix.bets.app.notification.PayloadInfo
import com.torralix.bets.app.ui.base.BaseFragment
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.DEEPLINK_MORE
import com.torralix.bets.app.utils.DEEPLINK_MYWAGERS
import com.torralix.bets.app.utils.DEEPLINK_REGISTRATION
import com.torralix.bets.app.utils.DEEPLINK_RESULT
import com.torralix.bets.app.utils.DEFAULT_APP_OPEN_COUNT_INT
import com.torralix.bets.app.utils.SEVEN_DAYS_INTERVAL

import ie.imobile.extremepush.DeeplinkListener
import ie.imobile.extremepush.MessageResponseListener
import ie.imobile.extremepush.PushConnector
import ie.imobile.extremepush.api.model.Message

import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * The host activity must be a HomeActivity, because onAttach, deeplinkReceived and onPageStarted
 * all cast activity to it. The fragment listens to two sources: the page's JavaScript bridge (the
 * three DRFWebViewInterface listener interfaces) and PushConnector (deeplinks and message
 * responses).
 */
class HomeFragment : BaseFragment<HomeViewModel>(), DRFWebViewInterface.OnWebViewEventListener,
    DRFWebViewInterface.OnWebViewClickEventListener,
    DRFWebViewInterface.OnSessionLogoutEventListener, DeeplinkListener, MessageResponseListener {
    /**
     * Replaced by a new instance on every configureWebView call. Each new instance gets this
     * fragment registered on all three listener lists and is then exposed to the page under the
     * name DrfAndroid.
     */
    private lateinit var drfWebViewInterface: DRFWebViewInterface

    /**
     * Stays null until setOnHomeFragmentListener is called. wagerPadViewUpdate skips the call when
     * it is null, but handleLoginSuccess dereferences it with !!, so a listener must be set before
     * any login succeeds.
     */
    private var callback: OnHomeFragmentListener? = null


    private val TAG = HomeFragment::class.java.name

    /**
     * lateinit, so reading it before injection throws. onCreate already reads it through
     * dataManager, so injection has to be complete by then.
     */
    @Inject
    lateinit var homeViewModel: HomeViewModel
    /**
     * Event name passed to AppsFlyer logEvent in onWagerSuccess, with the wager amount as
     * af_revenue.
     */
    val CONFIRMED_WAGERED = "Confirmed_Wager"
    /**
     * Set true when the visited URL contains the portal's wagers path, or when configureWebView
     * loads a notification wager page. Set false on any other visited URL. onHiddenChanged reads
     * it to turn swipe-refresh back on.
     */
    var isWagerPadLoaded = false
    /**
     * Nothing in this class sets it true. onResume reads it, clears it, and turns it into a
     * wager-pad load.
     */
    var isFragmentHiddenWhenNotificationCame = false
    /**
     * One-shot request flag. The end of configureWebView reads it, loads the wager page built from
     * payloadInfo, and clears it.
     */
    var shouldLoadWagerPad = false
    /**
     * Supplies trackId, raceNo and countryCode for the notification wager URL. If it is null,
     * Kotlin string concatenation puts the text "null" in each of those path segments.
     */
    var payloadInfo: PayloadInfo? = null

    // shared pref and its necessaries variable
    var sharedPreferences: SharedPreferences? = null
    /**
     * sharedPreferences and editor stay null until sharePref runs from onCreateView. The helpers
     * below use !!, so they throw if called before then.
     */
    var editor: SharedPreferences.Editor? = null
    /**
     * Click stage of the tutorial overlay. blurLayoutListener acts only on 1, 2 and 3, and each
     * handled click moves it forward by one or ends the tutorial.
     */
    private var count = 0 // this is count for tutorial view
    /**
     * Last URL passed to tutorial from onPageFinished. The blur click handler checks it for the
     * usa and can strings to decide whether to advance or dismiss.
     */
    private var url: String = "" // stores current opened url

    override fun deeplinkReceived(url: String?, context: WeakReference<Context>?) {
        val drfHomeActivity: HomeActivity = (activity as HomeActivity)
        when (url?.trim()) {
            DEEPLINK_RESULT -> {
                //for results tab
                drfHomeActivity.changeTab(2)
            }

            DEEPLINK_MYWAGERS -> {
                //for my wagers tab
                drfHomeActivity.changeTab(1)
            }

            DEEPLINK_MORE -> {
                //for more tab
                drfHomeActivity.changeTab(3)
            }

            DEEPLINK_REGISTRATION -> {
                //for registration modal
                if (homeViewModel.isLoggedIn()) {
                    drfHomeActivity.changeTab(0)
                } else {
                    drfHomeActivity.showZipCodeDialog()
                }
            }

            else -> {
                //for url's and wagerpad links
                if (url!!.contains("http")) {
                    //for url's
                    val link = url.trim()
                    // Posting to the main looper runs the WebView load and the intent launch on
                    // the UI thread, whichever thread delivered the deeplink.
                    Handler(Looper.getMainLooper()).post {
                        // Only scheme and host are compared, both ignoring case, so any path on
                        // the portal stays inside this WebView.
                        if (isHomeWebPageUrl(link)) {
                            //update home webpage for new url link
                            requireView().findViewById<WebView>(R.id.webViewHome)?.loadUrl(link)
                        } else {
                            //other sites open outside the home webpage
                            safeLaunch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }
                } else if (url.contains("wagerpad") && url.contains("trackCode=") && url.contains("raceNum=") && url.contains(
                        "country="
                    )
                ) {
                    //for wagerpad links
                    Handler(Looper.getMainLooper()).post {
                        //update home webpage for new wagerpad link
                        val homeWebPageUrl =
                            "https://wager-portal.example/" + url.trim().replace("wagerpad&", "wagerpad?")
                        requireView().findViewById<WebView>(R.id.webViewHome)
                            .loadUrl(homeWebPageUrl)
                    }
                }
            }
        }
    }

    private fun isHomeWebPageUrl(link: String): Boolean {
        val uri = Uri.parse(link)
        val home = Uri.parse("https://wager-portal.example/")
        return uri.scheme.equals(home.scheme, true) && uri.host.equals(home.host, true)
    }

    /**
     * Every listed type has an empty branch, and other or null types match no branch. The method
     * therefore has no effect; it implements MessageResponseListener only so the fragment can be
     * registered in onCreate.
     */
    override fun messageResponseReceived(
        message: Message?,
        params: HashMap<String, String>?,
        context: WeakReference<Context>?
    ) {
        when (message?.type) {
            "push" -> {
                // no action for push messages
            }

            "inbox" -> {
                // no action for inbox messages
            }

            "inapp" -> {
                // no action for in-app messages
            }

        }
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * Registers this fragment with HomeActivity through setCallbacks as soon as it is attached,
     * before onCreate runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).setCallbacks(this)
    }

    /**
     * A stored login flag with an empty zip_code leads to the location-permission path, unless
     * byPassLocationCheck accepts the saved login_response. Every other state goes to
     * checkBettingAvailability. Either way, the fragment then registers with PushConnector so
     * deeplinkReceived and messageResponseReceived are called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (homeViewModel.dataManager.sharedPrefsService.getBooleanValue("is_user_logged_in") &&
            homeViewModel.dataManager.sharedPrefsService.getStringValue("zip_code")
                .isEmpty()
        ) {
            //user logged in but no zip code is saved
            if (!byPassLocationCheck(getViewModel().dataManager.sharedPrefsService.getStringValue("login_response")))
                checkPermissions()
        } else {
            //otherwise check betting availability
            checkBettingAvailability()
        }

        //set deeplink listener
        PushConnector.mPushConnector.setDeeplinkListener(this)
        //set push notification listener
        PushConnector.mPushConnector.setMessageResponseListener(this)
    }

    /**
     * When a notification arrived while the fragment was hidden, the next resume performs the
     * wager-pad load exactly once, because the flag is cleared before configureWebView runs.
     */
    override fun onResume() {
        super.onResume()

        // this boolean is used to decide wagerpad should load or not.
        if (isFragmentHiddenWhenNotificationCame) {
            //on resume call from notification then set fragment hidden false and update wagerpad
            isFragmentHiddenWhenNotificationCame = false
            shouldLoadWagerPad = true
            // This rebuilds the bridge and client and loads the home URL. The shouldLoadWagerPad
            // branch at the end of configureWebView then loads the wager page over it.
            configureWebView("https://wager-portal.example/")
        }
    }

    /**
     * blurLayoutListener calls requireView, which works here because onActivityCreated runs after
     * onCreateView has returned the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        blurLayoutListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // Must run before any page finishes loading, because tutorial and the blur click handler
        // read and write the "tutorial" preferences through these fields.
        sharePref()
        return rootView
    }

    /*Set the callback listener*/
    fun setOnHomeFragmentListener(callback: OnHomeFragmentListener) {
        this.callback = callback
    }

    /**
     * Opens the private "tutorial" preferences file and keeps a single editor, which every put
     * helper reuses.
     */
    private fun sharePref() {
        sharedPreferences = activity?.getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
    }

    /**
     * apply queues the write asynchronously, and commit then writes the same editor's state
     * synchronously before returning.
     */
    private fun putStringValue(key: String, value: String) {
        editor!!.putString(key, value).apply()
        editor!!.commit()
    }

    /**
     * Returns "" when the key is missing.
     */
    private fun getStringValue(key: String): String {
        return sharedPreferences!!.getString(key, "").toString()
    }

    /**
     * Same apply-then-commit sequence as putStringValue. The only key written with it is
     * "tutorial_count".
     */
    private fun putIntValue(key: String, value: Int) {
        editor!!.putInt(key, value).apply()
        editor!!.commit()
    }

    /**
     * Returns 0 when the key is missing, which tutorial treats as never having seen the tutorial.
     */
    private fun getIntValue(key: String): Int {
        return sharedPreferences!!.getInt(key, 0)
    }

    // tutorial condition checking
    private fun tutorial(url: String) {
        // Runs after every finished page. On a track-code page containing usa or can, the stored
        // count picks the view: 0 shows view one, 1 or 2 show view two, 3 shows view three, and 4
        // or more shows nothing. On other track-code pages, only a stored 0 shows view one. Any
        // non-track page hides the whole overlay.
        this.url = url // save the url for future reference
        // findViewById returns null when the layout has no blurLayout, and in that case the
        // tutorial is skipped entirely.
        if (requireView().findViewById<ConstraintLayout>(R.id.blurLayout) != null) {
            if (url.contains(getString(R.string.track_code))) {
                val countValue =
                    getIntValue("tutorial_count") // get previously saved counter value using shared preference
                if (url.contains(getString(R.string.usa)) ||
                    url.contains(getString(R.string.can))
                ) {
                    requireView().findViewById<ConstraintLayout>(R.id.blurLayout).isVisible =
                        countValue <= 3
                    requireView().findViewById<RelativeLayout>(R.id.tutorialViewOne).isVisible =
                        countValue == 0
                    requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible =
                        countValue == 1 || countValue == 2
                    requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                        countValue == 3
                    // Maps the stored value to a click stage. A stored 0 becomes 1, because view
                    // one is now showing; otherwise the stage equals the stored value. Example:
                    // stored 2 gives count 2, so the next tap shows view three and saves 3.
                    count = if (countValue == 0) 1 else countValue
                } else {
                    // Non-usa/can track pages show only the first screen, and only to users whose
                    // stored count is still 0.
                    if (getIntValue("tutorial_count") == 0) {
                        requireView().findViewById<ConstraintLayout>(R.id.blurLayout).isVisible =
                            true
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewOne).isVisible =
                            true
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible =
                            false
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                            false
                        count = 1
                    }
                }
            } else {
                // The overlay is hidden, but count keeps its last value. This does no harm,
                // because clicks cannot reach the hidden blurLayout.
                requireView().findViewById<ConstraintLayout>(R.id.blurLayout).isVisible = false
                requireView().findViewById<RelativeLayout>(R.id.tutorialViewOne).isVisible = false
                requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible = false
                requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                    false
            }
        }
    }

    // tutorial blur layout click handling
    private fun blurLayoutListener() {
        // One tap on the overlay advances the tutorial. On a usa/can page, stage 1 shows view two
        // and saves 2, stage 2 shows view three and saves 3, and stage 3 hides everything and
        // saves 4. Because 4 is above 3 and not 0, tutorial never shows the overlay again after
        // that.
        if (requireView().findViewById<ConstraintLayout>(R.id.blurLayout) != null) {
            requireView().findViewById<ConstraintLayout>(R.id.blurLayout)?.setOnClickListener {
                when (count) {
                    1 -> {
                        // show tutorial view 2
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewOne).isVisible =
                            false
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                            false
                        // On other pages, stage 1 dismisses the overlay and saves 1. A later
                        // usa/can track page then resumes at view two.
                        if (url.contains(getString(R.string.usa)) ||
                            url.contains(getString(R.string.can))
                        ) {
                            // if wagerpad url then show this view
                            requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible =
                                true
                            putIntValue(
                                "tutorial_count",
                                ++count
                            ) // save the updated counter into share pref
                        } else {
                            // if not wagerpad url then just dismiss tutorial view
                            requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible =
                                false
                            requireView().findViewById<ConstraintLayout>(R.id.blurLayout).isVisible =
                                false
                            putIntValue(
                                "tutorial_count",
                                count
                            ) // save the counter into share pref
                        }
                    }
                    2 -> {
                        // show tutorial view 3
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewOne).isVisible =
                            false
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible =
                            false
                        // In the dismiss path of stage 2, nothing is saved, so the stored value
                        // stays 2 and the next usa/can track page shows view two again.
                        if (url.contains(getString(R.string.usa)) ||
                            url.contains(getString(R.string.can))
                        ) {
                            // if wagerpad url then show this view
                            requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                                true
                            putIntValue(
                                "tutorial_count",
                                ++count
                            ) // save the updated counter into share pref
                        } else {
                            // if not wagerpad url then just dismiss tutorial view
                            requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                                false
                            requireView().findViewById<ConstraintLayout>(R.id.blurLayout).isVisible =
                                false
                        }
                    }
                    // The final tap saves 4 through ++count, which permanently ends the tutorial
                    // for this preferences file.
                    3 -> {
                        // dismiss all tutorial views
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewOne).isVisible =
                            false
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewTwo).isVisible =
                            false
                        requireView().findViewById<RelativeLayout>(R.id.tutorialViewThree).isVisible =
                            false
                        requireView().findViewById<ConstraintLayout>(R.id.blurLayout).isVisible =
                            false
                        putIntValue(
                            "tutorial_count",
                            ++count
                        ) // save the updated counter into share pref
                    }
                }
            }
        }
    }

    /**
     * configureWebView needs requireView, so it cannot run earlier than here. A pull on the
     * refresh layout reloads the current page rather than the home URL.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWebView("https://wager-portal.example/")
        setPullToRefreshColor(requireView().findViewById(R.id.mHomeSwipeRefreshView))
        requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView).setOnRefreshListener {
            requireView().findViewById<WebView>(R.id.webViewHome).reload()
        }
    }

    @Throws(JSONException::class)
    override fun onLoginSuccess(message: String) {
        // Entry point called through the bridge. It lets a JSONException thrown while parsing the
        // message propagate to the caller.
        handleLoginSuccess(message = message)
    }

    @Throws(JSONException::class)
    private fun handleLoginSuccess(message: String) {
        // Everything up to the JSON parse is stored first: the raw response, cookie, login flag,
        // app-open count and review date. A message without drfUserResponse.drfUser.userId
        // therefore throws only after those values are already saved.
        AppLogUtils.d(TAG, message)
        homeViewModel.dataManager.sharedPrefsService.setStringValue("login_response", message)
        // Adds a cookie to the portal origin, alongside the platform cookie that configureWebView
        // sets.
        CookieManager.getInstance().setCookie("https://wager-portal.example/", "version=42")
        homeViewModel.dataManager.sharedPrefsService.setBooleanValue("is_user_logged_in", true)
        homeViewModel.setUserInfo()
        // Runs the permission check unless byPassLocationCheck accepts this login message, which
        // is the same test onCreate applies to the stored login_response.
        if (!byPassLocationCheck(message))  // For whitelisted users, No need to check location permission
            checkPermissions()
        //Setting up dialog to show only after specific number of app open
        homeViewModel.dataManager.sharedPrefsService.setIntValue(
            "app_open_count",
            DEFAULT_APP_OPEN_COUNT_INT
        )

        //Setting date of login
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
        // The date is stored at day resolution in the form yyyy.MM.dd, together with a seven-day
        // interval, under the in_app_review keys.
        val currentDate = simpleDateFormat.format(Date())
        homeViewModel.dataManager.sharedPrefsService.setStringValue("in_app_review_date", currentDate)
        homeViewModel.dataManager.sharedPrefsService.setIntValue(
            "in_app_review_date_interval",
            SEVEN_DAYS_INTERVAL
        )
        // Expected shape: {"drfUserResponse":{"drfUser":{"userId":"..."}}}. The same userId is
        // saved as customer_id and passed to both PushConnector and AppsFlyer, so all three stay
        // in step.
        val jObj = JSONObject(message)
        val userId = jObj.getJSONObject("drfUserResponse")
            .getJSONObject("drfUser").getString("userId")
        homeViewModel.dataManager.sharedPrefsService.setStringValue(
            "customer_id",
            userId
        )
        PushConnector.mPushConnector.setUser(userId)
        AppsFlyerLib.getInstance().setCustomerUserId(userId)

        // call the respective callback interface method to update header view
        callback!!.onHomeFragmentUpdates()
        // Logs the full cookie string for the portal, which includes the two cookies set in this
        // class.
        AppLogUtils.d(TAG, CookieManager.getInstance().getCookie("https://wager-portal.example/"))
    }


    override fun onRegisterSuccess(message: String?) {
        //No need to handle in this case
    }


    /**
     * Only the login flag is reset. login_response and the other stored values written by a
     * previous success stay as they were.
     */
    override fun onLoginFailed(message: String?) {
        homeViewModel.dataManager.sharedPrefsService.setBooleanValue("is_user_logged_in", false)
        Toast.makeText(activity, getString(R.string.login_failed), Toast.LENGTH_LONG).show()
    }

    override fun onRegisterFailed() {
        //No need to handle in this case
    }

    /**
     * baseActivity!! requires the fragment to be attached when the page raises this click. The
     * page is opened in a separate web activity titled with the deposit string.
     */
    override fun onDepositClick() {
        //handle deposit click
        baseActivity!!.openWebActivity(
            "https://deposit-portal.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi",
            getString(R.string.deposit)
        )
    }

    override fun onDepositSuccess() {
        //No need to handle in this case
    }

    /**
     * Acts only while isLoggedIn() is true. It clears the view model session, then every value in
     * sharedPrefsService, and finally asks the activity to handle the expired session, in that
     * order.
     */
    override fun onUserLoggedOut() {
        // handle successfully logout
        if (homeViewModel.isLoggedIn()) {
            homeViewModel.clearSession()
            homeViewModel.dataManager.sharedPrefsService.clearAllSharedPref()
            baseActivity!!.onSessionExpired()
        }
    }

    /**
     * Unlike onHandicappingClick, which goes through safeLaunch, this calls startActivity directly
     * with the URL given by the page.
     */
    override fun onGetPPClick(url: String?) {
        // handle get pp click
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun onSurveyComplete() {
        //No need to handle in this case
    }

    override fun onSurveyFailed() {
        //No need to handle in this case
    }

    /**
     * A null or empty url shows a toast instead of launching anything. Otherwise the Live_Video
     * tag is sent with the track name before the viewer is opened.
     */
    override fun onLiveRaceVideoClick(url: String?, trackName: String?) {
        //live video click
        if (!TextUtils.isEmpty(url)) {
            PushConnector.mPushConnector.hitTag("Live_Video", trackName)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            baseActivity!!.showToast(R.string.no_live_race_video)
        }
    }

    /**
     * AppsFlyer receives the amount as text, so a null amount is sent as "null". After that, the
     * large-bet and Iowa helpers each decide on their own whether to fire a PushConnector event.
     */
    @Throws(ParseException::class)
    override fun onWagerSuccess(totalWagerAmount: String?, trackCode: String?, trackName: String?) {
        //handle success of wagers
        val values: MutableMap<String, Any> = HashMap()
        values["af_revenue"] = totalWagerAmount.toString()
        values["af_currency"] = "USD"
        AppsFlyerLib.getInstance().logEvent(requireContext(), CONFIRMED_WAGERED, values)
        PushConnector.mPushConnector.hitTag("Place_Bet", trackName)
        hitPlaceLargeBetEvent(totalWagerAmount)
        hitPlaceIowaBetEvent()
    }

    @Throws(ParseException::class)
    override fun onWagerFailure(errorMessage: String?) {
        // A failed wager fires only the Arizona event; no other state or event is touched.
        hitArizonaBetErrorEvent()
    }


    /**
     * url!! requires the page to pass a non-null URL.
     */
    override fun onHandicappingClick(url: String?) {
        //launch handicapping
        safeLaunch(Intent(Intent.ACTION_VIEW, Uri.parse(url!!)))
    }

    // Wagers of 50 or more hit the "Place_Bet_Large" event, at most once a day.
    @Throws(ParseException::class)
    private fun hitPlaceLargeBetEvent(totalWagerAmount: String?) {
        // The amount is cut to an integer before the comparison. Example: "49.99" becomes 49 and
        // no event fires, while "50.5" becomes 50 and the event fires. Non-numeric text makes
        // toFloat throw NumberFormatException.
        if (totalWagerAmount == null || totalWagerAmount.toFloat().toInt() < 50) {
            return
        }
        val previousDate = homeViewModel.dataManager.sharedPrefsService.getStringValue("Place_Bet_Large_Date")
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        val currentDate = dateFormat.format(Date())
        // An empty stored date means the event has never fired, so it fires now and records
        // today's date.
        if (previousDate.isEmpty()) {
            homeViewModel.dataManager.sharedPrefsService.setStringValue("Place_Bet_Large_Date", currentDate)
            PushConnector.mPushConnector.hitEvent("Place_Bet_Large")
        } else {
            val prevDate = dateFormat.parse(previousDate)
            val currDate = dateFormat.parse(currentDate)

            // Both strings use the same day-level format, so their parsed times differ exactly
            // when the stored day is not today. A clock moved backwards also counts as a new day.
            if (currDate.time != prevDate.time) {
                homeViewModel.dataManager.sharedPrefsService.setStringValue("Place_Bet_Large_Date", currentDate)
                PushConnector.mPushConnector.hitEvent("Place_Bet_Large")
            }
        }
    }

    // Arizona users whose wager fails hit the "Place_Bet_Fail_Arizona" event, at most once a day.
    @Throws(ParseException::class)
    private fun hitArizonaBetErrorEvent() {
        // The stored auth value is checked as raw text. Any field whose value is exactly "AZ"
        // right after a colon qualifies, for example {"state":"AZ"}, but a space after the colon
        // would not match.
        val prefAuth = homeViewModel.dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
        if (!prefAuth.contains(":\"AZ\"")) {
            return
        }

        val previousDate =
            homeViewModel.dataManager.sharedPrefsService.getStringValue("Arizona_Place_Bet_Error_Date")
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        val currentDate = dateFormat.format(Date())

        // Same once-per-day rule as hitPlaceLargeBetEvent, tracked under its own date key so the
        // two events do not block each other.
        if (previousDate.isEmpty()) {
            homeViewModel.dataManager.sharedPrefsService.setStringValue(
                "Arizona_Place_Bet_Error_Date",
                currentDate
            )
            PushConnector.mPushConnector.hitEvent("Place_Bet_Fail_Arizona")
        } else {
            val prevDate = dateFormat.parse(previousDate)
            val currDate = dateFormat.parse(currentDate)
            if (currDate.time != prevDate.time) {
                homeViewModel.dataManager.sharedPrefsService.setStringValue(
                    "Arizona_Place_Bet_Error_Date",
                    currentDate
                )
                PushConnector.mPushConnector.hitEvent("Place_Bet_Fail_Arizona")
            }
        }
    }

    // Iowa users who place a wager hit the "Place_Bet_Iowa" event, at most once a day.
    @Throws(ParseException::class)
    private fun hitPlaceIowaBetEvent() {
        // Same raw-text check as the Arizona helper, matching :"IA" instead.
        val prefAuth = homeViewModel.dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
        if (!prefAuth.contains(":\"IA\"")) {
            return
        }

        val previousDate = homeViewModel.dataManager.sharedPrefsService.getStringValue("Place_Bet_Iowa_Date")
        val dateFormat = SimpleDateFormat("yyyy.MM.dd")
        val currentDate = dateFormat.format(Date())

        // Once per day, tracked under Place_Bet_Iowa_Date, using the same parse-and-compare steps
        // as the other two helpers.
        if (previousDate.isEmpty()) {
            homeViewModel.dataManager.sharedPrefsService.setStringValue("Place_Bet_Iowa_Date", currentDate)
            PushConnector.mPushConnector.hitEvent("Place_Bet_Iowa")
        } else {
            val prevDate = dateFormat.parse(previousDate)
            val currDate = dateFormat.parse(currentDate)
            if (currDate.time != prevDate.time) {
                homeViewModel.dataManager.sharedPrefsService.setStringValue("Place_Bet_Iowa_Date", currentDate)
                PushConnector.mPushConnector.hitEvent("Place_Bet_Iowa")
            }
        }
    }

    /**
     * Uses the same no_live_race_video toast as onLiveRaceVideoClick when the url is null or
     * empty.
     */
    override fun onHorseReplayClick(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            baseActivity!!.showToast(R.string.no_live_race_video)
        }
    }

    /**
     * An empty or null url shows the race_chart_not_available toast; otherwise the chart URL is
     * opened in an external viewer.
     */
    override fun onRaceChartClick(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            baseActivity!!.showToast(R.string.race_chart_not_available)
        }
    }

    //Callback interface to update the header
    interface OnHomeFragmentListener {
        /**
         * Receives View.GONE when a wagers URL is visited and View.VISIBLE for every other URL,
         * through wagerPadViewUpdate.
         */
        fun updateHeader(visibility: Int)
        /**
         * Called once at the end of handleLoginSuccess, after the user id has been stored.
         */
        fun onHomeFragmentUpdates()
    }

    private fun wagerPadViewUpdate(visibility: Int) {
        callback?.updateHeader(visibility)
    }

    private fun refreshHomeFragment() {
        // Loading the home URL discards whatever page was showing, including an open wager pad.
        requireView().findViewById<WebView>(R.id.webViewHome).loadUrl("https://wager-portal.example/")
    }

    @SuppressLint("JavascriptInterface")
    fun configureWebView(url: String) {
        drfWebViewInterface = DRFWebViewInterface()
        drfWebViewInterface.addOnWebViewListener(this)
        drfWebViewInterface.addOnWebViewClickEventListener(this)
        drfWebViewInterface.addOnSessionLogoutEventListener(this)
        CookieManager.getInstance().setCookie("https://wager-portal.example/", "platform=drf-bets-android-app;")
        // This plain client is replaced by the custom client installed further down in the same
        // call.
        requireView().findViewById<WebView>(R.id.webViewHome)!!.webViewClient = WebViewClient()
        requireView().findViewById<WebView>(R.id.webViewHome)!!.settings.builtInZoomControls = false
        requireView().findViewById<WebView>(R.id.webViewHome)!!.settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webViewHome)!!.settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webViewHome)!!.settings.databaseEnabled = true
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        requireView().findViewById<WebView>(R.id.webViewHome)!!.settings.cacheMode =
            WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.webViewHome)!!
            .setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Page JavaScript can call the bridge's JavascriptInterface methods as window.DrfAndroid;
        // those calls are how the on... callbacks in this fragment are reached.
        requireView().findViewById<WebView>(R.id.webViewHome)!!
            .addJavascriptInterface(drfWebViewInterface, "DrfAndroid")
        requireView().findViewById<WebView>(R.id.webViewHome).loadUrl(url)
        // Runs straight after loadUrl, against whatever document the WebView holds at that moment,
        // and sends its body HTML to the debug log.
        requireView().findViewById<WebView>(R.id.webViewHome)!!
            .evaluateJavascript("(function(){return window.document.body.outerHTML})();",
                { html -> AppLogUtils.d("HTML", html) })
        requireView().findViewById<WebView>(R.id.webViewHome).webViewClient =
            object : WebViewClient() {
                override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
                    super.onUnhandledKeyEvent(view, event)
                    // The Enter key closes the soft keyboard when the page does not handle it.
                    if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        hideKeyboard()
                    }
                }

                // Sites other than the two home pages open outside the home webpage, away from the
                // DrfAndroid bridge
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return baseActivity!!.openOtherSite(request, "https://wager-portal.example/", "https://wagering.example/")
                }

                // Each finished page stops the pull-to-refresh spinner, refreshes user info in the
                // view model, and passes the URL to tutorial.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    homeViewModel.setUserInfo()
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView) != null) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView)?.isRefreshing =
                            false
                    }

                    tutorial(url)   // tutorial views actions
                }

                // The wagers path is matched ignoring case. Example:
                // ".../wagers/ABC/5/USA/D/?view=basicAnalysis" hides the header, enables
                // pull-to-refresh and switches the window to ADJUST_RESIZE. Any other URL shows
                // the header again.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    if (url!!.contains("https://wager-portal.example/wagers", true)) {
                        isWagerPadLoaded = true
                        requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView)?.isEnabled=true
                        wagerPadViewUpdate(View.GONE)
                        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    } else {
                        isWagerPadLoaded = false
                        wagerPadViewUpdate(View.VISIBLE)
                    }
                }

                // Pages whose URL contains the track_code string disable pull-to-refresh and hide
                // the notification bell; all other pages re-enable both.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView) != null) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView)?.isRefreshing =
                            false

                        requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView).isEnabled =
                            !url!!.contains(getString(R.string.track_code))

                        (activity as HomeActivity).findViewById<ImageView>(R.id.notifyBell).isVisible =
                            !url.contains(getString(R.string.track_code))
                    }

                    if (homeViewModel.isLoggedIn()) {
                        try {
                            // activity!! and the HomeActivity cast throw when the fragment is
                            // detached; the surrounding catch turns that into no change.
                            if (url!!.contains(activity!!.getString(R.string.track_code))) {
                                //track page: hide balance and deposit
                                (activity as HomeActivity).hideBalanceAndDeposit(View.GONE)
                            } else {
                                //other pages: show balance and deposit
                                (activity as HomeActivity).hideBalanceAndDeposit(View.VISIBLE)
                            }
                        } catch (e: Exception) {
                            //errors here are ignored
                        }
                    }

                    // The base class is called only after this fragment's own UI updates.
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler,
                    host: String?,
                    realm: String?
                ) {
                    if (BuildConfig.FLAVOR.equals("stage", true) || BuildConfig.FLAVOR.equals("develop", true)) {
                        handler.proceed("", "");
                    }
                }
            }


        requireView().findViewById<WebView>(R.id.webViewHome).webChromeClient =
            object : WebChromeClient() {
                // The progress bar follows the page's load percentage and is hidden only when the
                // load reaches 100.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    requireView().findViewById<ProgressBar>(R.id.homeProgressBar)?.progress =
                        newProgress
                    if (newProgress == 100) {
                        requireView().findViewById<ProgressBar>(R.id.homeProgressBar)?.isVisible =
                            false
                    } else {
                        requireView().findViewById<ProgressBar>(R.id.homeProgressBar)?.isVisible =
                            true
                    }
                }
            }

        //load wager pad if click on push notification
        if (shouldLoadWagerPad) {
            val url =
                "https://wager-portal.example/" + "wagers/" + payloadInfo?.trackId + "/" + payloadInfo?.raceNo + "/" + payloadInfo?.countryCode + "/D/?view=basicAnalysis"
            // Set before the load, so onHiddenChanged can see the wager pad even before
            // doUpdateVisitedHistory reports the URL.
            isWagerPadLoaded = true
            // This load follows the home load issued earlier in the same call, so the wager page
            // replaces it.
            requireView().findViewById<WebView>(R.id.webViewHome).loadUrl(url)
            shouldLoadWagerPad = false
        }
    }

    /**
     * Each time the fragment becomes visible again, it reloads the home URL and reports heap
     * metrics. If a wager pad was the last page, pull-to-refresh is enabled again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshHomeFragment()
            baseActivity!!.setHeapMetrics(homeViewModel)
            if (isWagerPadLoaded) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.mHomeSwipeRefreshView)?.isEnabled =
                    true
            }
        }
    }

    /**
     * After destroy() the WebView cannot be used again. A recreated view gets a fresh WebView,
     * which onViewCreated configures through configureWebView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // the view is still there, so its web view and bridge are released with it
        if (view?.findViewById<WebView>(R.id.webViewHome) != null)
            view?.findViewById<WebView>(R.id.webViewHome)?.destroy()
    }
}
