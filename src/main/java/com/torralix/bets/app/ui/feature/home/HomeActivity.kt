/*
 * Hosts the four bottom-navigation tabs plus a login screen as five fragments that are added once
 * and then switched with hide/show transactions, with currentFragment naming the visible one and
 * lastVisibleFragment remembering where to return after login or a jump to Home. Lifecycle
 * callbacks drive shared-preference counters and once-per-day push events, a 20-second balance
 * poll while logged in, and a 500 ms retry loop that waits for the stored auth token before
 * fetching the balance and sending the AppsFlyer id. Notification payloads and deep links arrive
 * through the intent, the view model's payloadInfo LiveData and onNewIntent, and end in
 * HomeFragment's web view, an external browser or a tab change. Leaving Home for another tab also
 * runs the in-app review check and the survey request, whose persisted API_CALL_LOCK flag allows
 * one outstanding request at a time.
 */
package com.torralix.bets.app.ui.feature.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.appsflyer.AppsFlyerLib
import com.torralix.bets.app.R
import com.torralix.bets.app.notification.PayloadInfo
import com.torralix.bets.app.ui.base.BaseActivity
import com.torralix.bets.app.ui.base.BaseFragment
import com.torralix.bets.app.ui.feature.dialog.SurveyDialogFragment
import com.torralix.bets.app.ui.feature.dialog.ZipDialogFragment
import com.torralix.bets.app.ui.feature.more.MoreFragment
import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragment
import com.torralix.bets.app.ui.feature.register.RegisterActivity
import com.torralix.bets.app.ui.feature.results.ResultFragment
import com.torralix.bets.app.ui.feature.session.SessionFragment
import com.torralix.bets.app.ui.feature.showcase.BubbleCase
import com.torralix.bets.app.ui.feature.showcase.BubbleShowCaseBuilder
import com.torralix.bets.app.ui.feature.showcase.BubbleShowCaseListener
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.CommonUtils
import com.torralix.bets.app.utils.EncodeDecodeUtils
import com.torralix.bets.app.utils.NINTY_DAYS_INTERVAL
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.gson.Gson

import ie.imobile.extremepush.InboxBadgeUpdateListener
import ie.imobile.extremepush.PushConnector

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.android.synthetic.main.custom_toolbar.*

import org.json.JSONObject

/**
 * Description: This activity handles all user interface for HOME tab. It hold all four tabs.
 *
 */
class HomeActivity : BaseActivity<HomeViewModel>(), HomeNavigator,
    HomeFragment.OnHomeFragmentListener, MyWagersFragment.OnMyWagersFragmentListener,
    MoreFragment.OnMoreFragmentListener, SessionFragment.OnSessionFragmentListener,
    BaseFragment.LogoutListener, View.OnClickListener, InboxBadgeUpdateListener {

    /**
     * The five fragment instances are created with the activity and added once by addFragment().
     * Only myWagersFragment and sessionFragment are var, because removeSessionFragment() swaps
     * them for fresh instances on logout.
     */
    private val homeFragment = HomeFragment()
    private var myWagersFragment = MyWagersFragment()
    private val resultFragment = ResultFragment()
    private val moreFragment = MoreFragment()
    private var sessionFragment = SessionFragment()
    /**
     * All tab add, hide and show transactions in this class go through this one manager.
     */
    private val fragmentManager = supportFragmentManager
    /**
     * The fragment to return to after the login screen or after navigateToHomeTab(). It is set by
     * showLogin() and navigateToHomeTab(), and read by showLastVisibleFragment() and
     * manageBackStack().
     */
    private var lastVisibleFragment: Fragment = homeFragment
    /**
     * Names the fragment that the last hide/show transaction made visible. Each switch hides this
     * one before showing the next, so it must be updated right after every such commit, or the
     * next switch hides the wrong fragment.
     */
    var currentFragment: Fragment = homeFragment
        private set
    /**
     * Set in onPause only while logged in, and cleared in onResume. Together with the inside_app
     * flag, it decides whether a resume counts as a return from the background.
     */
    private var isAppPaused: Boolean = false

    private val TAG: String = HomeActivity::class.java.getName()

    /**
     * Both stay null until sharePref() runs in onCreate. putStringValue and getStringValue
     * dereference them with !!, so neither may be called earlier.
     */
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    /**
     * Set when the deposit box opens the quick-deposit page, so the next onResume refreshes the
     * balance once and clears the flag.
     */
    var isAddingbalance = false
    var tabPressed = false
    /**
     * Reset to false on every onPause. While it is true, surveyPopUp() does not show the survey
     * dialog.
     */
    var noThanksPressed = false
    private var isEventtriggered = false
    /**
     * Holds the Timer scheduled by delay(). Each new delay() call cancels the previous one, so
     * only one 500 ms check is pending, and onDestroy cancels it.
     */
    var timer: Timer? = null

    @Inject
    lateinit var homeViewModel: HomeViewModel

    /**
     * Incremented each time delay() finds stored auth without an xAuthToken and schedules another
     * check.
     */
    var count = 0


    /**
     * Shared pref methods to put, get and init shared preference.
     */
    private fun sharePref() {
        // This "tutorial" file is separate from sharedPrefsService and holds only APPSFLYER_ID and
        // the deposit tutorial flag.
        sharedPreferences = getSharedPreferences("tutorial", Context.MODE_PRIVATE)
        // The editor is created once here and reused by every putStringValue call.
        editor = sharedPreferences!!.edit()
    }

    private fun putStringValue(key: String, value: String) {
        editor!!.putString(key, value)!!.apply()
        editor!!.commit()
    }

    private fun getStringValue(key: String): String {
        // Prefixing with an empty string turns the nullable result into a non-null String. A
        // missing key yields the empty default, so callers compare against the empty string to
        // mean unset.
        return "" + sharedPreferences!!.getString(key, "")
    }

    /**
     * Order matters here. sharePref() must come before appflyerid() and the tutorial code, which
     * read the tutorial file. The navigator is set before payloadInfo is observed.
     * navigateToWagerPadIfNeeded() runs before setupViews(), so homeFragment already carries the
     * launch payload when addFragment() adds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        sharePref()
        //Extreamepush
        PushConnector.mPushConnector.setInboxBadgeUpdateListener(this)
        viewModel.navigator = this
        viewModel.payloadInfo.observe(this, mPayloadInfoObserver)
        navigateToWagerPadIfNeeded()

        setupViews()

        //HitAppOpen event once per day
        hitAppOpenEvent()
        //Setting the cookies
        CookieManager.getInstance().setCookie("https://wagering.example/", "version=42");

        appflyerid()
        // When logged in, delay() starts waiting for the stored auth token. The balance request
        // and the AppsFlyer id upload happen only once that token is present.
        if (homeViewModel.isLoggedIn()) {

            delay()

        }

        if (homeViewModel.isLoggedIn()) {
            // Counts launches after login, capped at 3, because the incremented value is stored
            // only while it is below 4. For example, a stored 2 becomes 3, but a stored 3 would
            // become 4 and is left unwritten. surveyPopUp() needs this count or the background
            // count to be at least 1.
            val app_close_count =
                homeViewModel.dataManager.sharedPrefsService.getIntValue("app_close_count_after_login") + 1
            if (app_close_count < 4) {
                homeViewModel.dataManager.sharedPrefsService.setIntValue(
                    "app_close_count_after_login",
                    app_close_count
                )
            }
        }

        // A manual refresh shows the loading text until mBalanceObserver replaces it. That
        // observer is registered only once callApi() has run.
        btnBalanceRefresh.setOnClickListener {
            txtBalance.text = getString(R.string.loading)
            homeViewModel.getBalance()
        }

        val notifyBell = findViewById<ImageView>(R.id.notifyBell)
        notifyBell.setOnClickListener { PushConnector.mPushConnector.openInbox(this) }
        // Syncs the badge with the current inbox count at startup. Later changes arrive through
        // inboxBadgeUpdated().
        checkInboxBadge(PushConnector.mPushConnector.inboxBadge)
    }


    //Stores the AppsFlyer id
    private fun appflyerid() {
        // An empty UID falls back to the id saved earlier in the tutorial file, so
        // sharedPrefsService keeps the last known value. A non-empty UID overwrites both stores.
        // delay() later reads the tutorial-file copy for sendAppsFlyerId.
        val appsflyer = AppsFlyerLib.getInstance().getAppsFlyerUID(getApplicationContext())
        if (appsflyer.equals("", ignoreCase = false)) {
            Log.d("APPS_FLYER", "empty id");
            homeViewModel.dataManager.getSharedPrefsService()
                .setStringValue("APPSFLYER_ID", getStringValue("APPSFLYER_ID"));
        } else {
            Log.d("APPS_FLYER", appsflyer);
            putStringValue(
                "APPSFLYER_ID",
                appsflyer
            );
            homeViewModel.dataManager.getSharedPrefsService()
                .setStringValue("APPSFLYER_ID", appsflyer);
        }

    }

    /**
     * Runs a three-state machine on app_open_event_date. Empty means never opened. The marker
     * First_Open means the first open was reported but no day is stored yet. Anything else is the
     * last reported day in yyyy.MM.dd. Example: on the second launch, even on the same day, the
     * marker branch stores today, raises app_open_counter from 0 to 1 and sends App_Open with 1.
     * Later launches send again only when the day string changes.
     */
    private fun hitAppOpenEvent() {
        val appOpenDate =
            homeViewModel.dataManager.sharedPrefsService.getStringValue("app_open_event_date")
        val df: DateFormat = SimpleDateFormat("yyyy.MM.dd")
        val open_date = df.format(Date())

        if (appOpenDate.isEmpty()) {
            homeViewModel.dataManager.sharedPrefsService.setStringValue(
                "app_open_event_date",
                "First_Open"
            )
            PushConnector.mPushConnector.hitEvent("First_Open")
        } else if (appOpenDate.equals("First_Open")) {
            homeViewModel.dataManager.sharedPrefsService.setStringValue(
                "app_open_event_date",
                open_date
            )
            val count = homeViewModel.dataManager.sharedPrefsService.getIntValue("app_open_counter")
            homeViewModel.dataManager.sharedPrefsService.setIntValue("app_open_counter", count + 1)
            PushConnector.mPushConnector.hitEvent("App_Open", (count + 1).toString())
        } else {
            // Both strings are parsed with the same day-only pattern, so the two instants differ
            // exactly when the day differs.
            val previous_datetime = df.parse(appOpenDate)
            val currentDateTime = df.parse(open_date)
            if (currentDateTime.getTime() != previous_datetime.getTime()) {

                homeViewModel.dataManager.sharedPrefsService.setStringValue(
                    "app_open_event_date",
                    open_date
                )
                val count =
                    homeViewModel.dataManager.sharedPrefsService.getIntValue("app_open_counter")
                homeViewModel.dataManager.sharedPrefsService.setIntValue(
                    "app_open_counter",
                    count + 1
                )
                PushConnector.mPushConnector.hitEvent("App_Open", (count + 1).toString())
            }
        }
    }

    /**
     * This method checks if we have nav to wagerPad in payload info then we set it to home fragment and navigate to wagerPad
     */
    private fun navigateToWagerPadIfNeeded(): Boolean {
        // Only the exact nav value wagerpad from the launch intent is handled here. It sets the
        // payload and the load flag on homeFragment and returns true; any other payload returns
        // false and changes nothing.
        var isToLoadWagerPad = false
        val payloadInfo = CommonUtils.getNotificationPayload(intent)
        if (payloadInfo.nav == "wagerpad") {
            // Payload contains navigation to Wager pad so, configure home webview using
            // HomeFragments setter of PayloadInfo
            homeFragment.payloadInfo = payloadInfo
            homeFragment.shouldLoadWagerPad = true
            isToLoadWagerPad = true
        }
        return isToLoadWagerPad
    }

    private fun launchExternalBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * inits toolbar views and listeners
     */
    override fun setupViews() {
        // Zero insets let the custom toolbar content start and end at the toolbar edges instead of
        // the default offsets.
        val toolbar = findViewById<Toolbar>(R.id.drfToolBar)
        toolbar.setContentInsetEndWithActions(0)
        toolbar.setContentInsetStartWithNavigation(0)
        setSupportActionBar(findViewById<Toolbar>(R.id.drfToolBar))
        // The fragments and the tab listener must exist before updateHeaderView(), which inspects
        // currentFragment.
        addFragmentViews()
        updateHeaderView()

        btnLogin.setOnClickListener {
            // Hides the login button and shows the login screen, with homeFragment as the place to
            // return to.
            btnLogin.visibility = View.GONE
            showMoreLoginFragment(homeFragment)
        }

        //asks for the zip code before the native registration
        btnRegister.setOnClickListener {

            // Registration starts with the zip dialog. The chosen zip code is passed as ZIP_CODE
            // to RegisterActivity with request code 10001, and onActivityResult handles the
            // return.
            val myDialogFragment = ZipDialogFragment()
            myDialogFragment.setCommunicator(object : ZipDialogFragment.Communicator {
                override fun openInAppBrowser(zipcode: String) {
                    val intent: Intent = Intent(this@HomeActivity, RegisterActivity::class.java)
                    intent.putExtra("ZIP_CODE", zipcode)
                    startActivityForResult(intent, 10001)
                }
            })

            // Show the dialog.
            myDialogFragment.show(supportFragmentManager, "zip_dialog")
        }
    }

    /**
     * Shows zip code dialog
     */
    fun showZipCodeDialog() {
        // Public twin of the register button handler in setupViews(), with the same dialog tag and
        // request code.
        val myDialogFragment = ZipDialogFragment()
        myDialogFragment.setCommunicator(object : ZipDialogFragment.Communicator {
            override fun openInAppBrowser(zipcode: String) {
                val intent: Intent = Intent(this@HomeActivity, RegisterActivity::class.java)
                intent.putExtra("ZIP_CODE", zipcode)
                startActivityForResult(intent, 10001)
            }
        })

        // Show the dialog.
        myDialogFragment.show(supportFragmentManager, "zip_dialog")
    }

    /**
     * Handles callback of native login and registration
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the result code equals 10001, the visible More or Home fragment reads the stored
        // login_response and asks for permissions unless byPassLocationCheck returns true. Then
        // update() refreshes the header and restarts the token wait.
        if (resultCode == 10001) {
            val auth = viewModel.dataManager.getSharedPrefsService()
                .getStringValue("login_response")
            AppLogUtils.d("ZIP", "onActivityResult")

            if (currentFragment is MoreFragment) {
                val moreFragment = currentFragment as MoreFragment

                if (!moreFragment.byPassLocationCheck(auth)) {
                    moreFragment.checkPermissions()
                }
            }

            if (currentFragment is HomeFragment) {
                val homeFragment = currentFragment as HomeFragment

                if (!homeFragment.byPassLocationCheck(auth)) {
                    homeFragment.checkPermissions()
                }
            }

            update()

        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    override val viewModel: HomeViewModel
        get() = homeViewModel

    override fun displayMessage(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show()
    }

    /**
     * Override on click methods.
     */
    override fun onClick(v: View?) {
        // Only depositBox1 is handled. isAddingbalance makes the next onResume call callApi()
        // once.
        val id = v?.id
        //deposit box opens the quick deposit page
        if (id == R.id.depositBox1) {
            isAddingbalance = true
            val title = getString(R.string.deposit)
            openWebActivity(
                "https://funding.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi",
                title
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is not stored with setIntent, so the intent property keeps the launch
        // intent. The payload goes to the view model, and the deep link is applied from the
        // argument directly.
        viewModel.setNotificationPayloadData(intent)
        getDeepLinkData(intent)
    }

    /**
     * sets user id to extream push and AppsFlyer once the user is logged in
     */
    private fun settingUserId() {
        // Runs once per login. customer_id stays empty until the user id is sent to PushConnector
        // and AppsFlyer and then saved, so later resumes skip this block.
        if (homeViewModel.dataManager.sharedPrefsService.getBooleanValue("is_user_logged_in") &&
            homeViewModel.dataManager.sharedPrefsService.getStringValue("customer_id").isEmpty() &&
            homeViewModel.getUserInfo() != null
        ) {
            PushConnector.mPushConnector
                .setUser(homeViewModel.getUserInfo()?.userId.toString());
            AppsFlyerLib.getInstance().setCustomerUserId(homeViewModel.getUserInfo()?.userId.toString())
            homeViewModel.dataManager.sharedPrefsService.setStringValue(
                "customer_id", homeViewModel.getUserInfo()?.userId.toString()
            )
        }
    }

    private fun hitDashboardInAppEvent() {
        // Counts only resumes with the Home tab visible. It uses the same once-per-day rule as
        // hitAppOpenEvent, but with two states: an empty date sends DashboardInApp and stores
        // today; otherwise the event is sent again only when the stored day differs from today.
        if (currentFragment != homeFragment) {
            return
        }
        val dashboardInAppDate =
            homeViewModel.dataManager.sharedPrefsService.getStringValue("dashboard_inapp_id_event_date")
        val df: DateFormat = SimpleDateFormat("yyyy.MM.dd")
        val open_date = df.format(Date())

        if (dashboardInAppDate.isEmpty()) {
            homeViewModel.dataManager.sharedPrefsService.setStringValue(
                "dashboard_inapp_id_event_date",
                open_date
            )
            PushConnector.mPushConnector.hitEvent("DashboardInApp")
            return
        }

        val previous_datetime = df.parse(dashboardInAppDate)
        val currentDateTime = df.parse(open_date)
        if (currentDateTime.getTime() != previous_datetime.getTime()) {

            homeViewModel.dataManager.sharedPrefsService.setStringValue(
                "dashboard_inapp_id_event_date",
                open_date
            )
            PushConnector.mPushConnector.hitEvent("DashboardInApp")
        }
    }

    override fun onPause() {
        super.onPause()

        // inside_app is written false and isAppPaused true, so onResume can recognise a return
        // from the background.
        if (homeViewModel.isLoggedIn()) {
            viewModel.dataManager.getSharedPrefsService()
                .setBooleanValue("inside_app", false)
            //Check if the app is backgrounded
            isAppPaused = true
        }

        noThanksPressed = false

        // Stops the balance poll while paused. onResume restarts it through croneJob() when logged
        // in.
        if (runnable != null)
            handler.removeCallbacks(runnable!!)

    }

    override fun onResume() {
        super.onResume()

        if (viewModel.isLoggedIn()) {

            croneJob()

        }

        settingUserId()
        Toast.makeText(this, getString(R.string.pull_to_refresh), Toast.LENGTH_SHORT)
            .show()
        // With an expired cookie, the deposit box is hidden and the login/register buttons follow
        // the visible tab. Both are hidden on More; only register shows on the login screen. Other
        // tabs keep their current state.
        if (homeViewModel.isCookieExpired()) {

            depositBox.visibility = View.GONE
            if (currentFragment is MoreFragment) {
                btnRegister.visibility = View.GONE
                btnLogin.visibility = View.GONE
            } else if (currentFragment is SessionFragment) {
                btnLogin.visibility = View.GONE
                btnRegister.visibility = View.VISIBLE
            }

        }

        //Refresh the Firebase installation token
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(
            OnCompleteListener<InstallationTokenResult?> { task: Task<InstallationTokenResult?> ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val token: String? = task.result?.token
            })

        hitDashboardInAppEvent()

        // The intent property still holds the launch intent, so a launch deep link is reapplied to
        // homeFragment on every resume.
        if (intent.data != null) {
            getDeepLinkData(intent)
        }

        showTutorialViews()

        //Backgrond count will be incremented only if the user has gone into background
        val insideapp =
            viewModel.dataManager.getSharedPrefsService()
                .getBooleanValue("inside_app")
        // A resume counts as a return from the background only when logged in, paused earlier in
        // this instance, and inside_app is false. The count uses the same cap of 3 as the launch
        // counter in onCreate. Both branches leave isAppPaused and inside_app false, and every
        // write to inside_app in this class stores false.
        if (homeViewModel.isLoggedIn() && isAppPaused && !insideapp) {
            val app_close_count =
                homeViewModel.dataManager.sharedPrefsService.getIntValue("app_background_count_after_login") + 1
            if (app_close_count < 4) {
                homeViewModel.dataManager.sharedPrefsService.setIntValue(
                    "app_background_count_after_login",
                    app_close_count
                )
            }
            viewModel.dataManager.getSharedPrefsService()
                .setBooleanValue("inside_app", false)

            isAppPaused = false
        } else {
            isAppPaused = false
            viewModel.dataManager.getSharedPrefsService()
                .setBooleanValue("inside_app", false)
        }

        if (isAddingbalance) {
            isAddingbalance = false
            callApi()
        }
    }

    /**
     * croneJob
     * Method for background refresh in login state
     */
    var delay = 20000
    /**
     * Uses the main looper, so callApi() inside the runnable runs on the UI thread, where it can
     * update txtBalance.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The current poll runnable, kept so onPause and the logged-out path of updateHeaderView can
     * remove it.
     */
    var runnable: Runnable? = null

    /**
     * Removes any pending runnable first, so repeated calls from onResume and each logged-in
     * updateHeaderView keep a single chain. The runnable reposts itself before calling callApi(),
     * so the next tick is already scheduled. The first tick comes one period after this call, not
     * immediately.
     */
    private fun croneJob() {
        if (runnable != null) {
            handler.removeCallbacks(runnable!!);
        }

        runnable = Runnable {
            handler.postDelayed(runnable!!, delay.toLong());
            callApi()
            AppLogUtils.d("crone_", "fired")
        }

        handler.postDelayed(runnable!!, delay.toLong());

    }

    /*
   listeners for fragment updates
    */

    override fun onHomeFragmentUpdates() {
        // Home fragment updates take the same path as a finished login.
        onSessionUpdates()
    }

    override fun onMoreFragmentUpdates() {
        updateHeaderView()
    }

    override fun showWagerLoginFragment(lastFragment: Fragment) {

        showLogin(lastFragment)
    }

    override fun onMyWagersFragmentUpdates() {

    }

    /**
     * Register stays visible on the login screen. The login button's own handler hides itself
     * before calling this.
     */
    override fun showMoreLoginFragment(lastFragment: Fragment) {
        btnRegister.visibility = View.VISIBLE;
        showLogin(lastFragment)
    }

    /**
     * onActivityResult calls this after native login or registration. A visible More tab runs its
     * logged-in setup, the header is refreshed (which starts polling when logged in), the
     * AppsFlyer id is re-read, and delay() restarts the token wait.
     */
    override fun update() {
        if (currentFragment is MoreFragment) {
            val moreFragment = currentFragment as MoreFragment
            moreFragment.loggedInStuff()
        }
        updateHeaderView()
        appflyerid();
        delay()
    }

    /**
     * After the login screen reports a change, it returns to the tab that opened it, unless that
     * tab was My Wagers. Then, if the bottom bar still has My Wagers selected, changeTab(3)
     * selects More. setSelectedItemId fires the tab listener, which shows that tab.
     */
    override fun onSessionUpdates() {
        if (lastVisibleFragment !is MyWagersFragment) {
            showLastVisibleFragment()
        }
        runOnUiThread {
            val mbottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view);
            if (mbottomNavigationView.selectedItemId == R.id.navigation_my_wagers) {
                changeTab(3)
            }

        }
        updateHeaderView()
        appflyerid();
        delay()
    }

    override fun openNextActivity() {

    }

    override fun wagerPadViewUpdate(visibility: Int) {
    }

    /**
     * Shows the loading text, starts the balance request and registers both observers. LiveData
     * ignores a repeat observe of the same observer with the same owner, so the repeated calls
     * from the poll do not stack observers.
     */
    fun callApi() {
        txtBalance.text = getString(R.string.loading)
        homeViewModel.getBalance()
        homeViewModel.accountBalance.observe(this, mBalanceObserver)
        homeViewModel.apiError.observe(this, mApiError)
    }

    /**
     * Waits until the SSO auth is stored, then refreshes the balance and sends the AppsFlyer id
     */
    private fun delay() {
        // Cancelling first keeps a single pending check. The task fires on the Timer thread after
        // 500 ms and moves to the UI thread. A stored value equal to the text null schedules
        // another check. Otherwise Gson parses it: a non-null xAuthToken triggers callApi() and
        // sendAppsFlyerId with the tutorial-file id and the OS release. A missing token asks the
        // view model to setUserInfo() and schedules another 500 ms check.
        if (timer != null) timer!!.cancel()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    var shared_data = homeViewModel.dataManager.getSharedPrefsService()
                        .getStringValue("pref_drf_sso_auth")
                    if (shared_data == "null") {
                        delay()
                    } else {

                        // A stored value that parses to null leaves user null and takes the retry
                        // branch.
                        val user: UserInfo? = Gson().fromJson(shared_data, UserInfo::class.java)
                        if (user?.xpbUser?.xAuthToken != null) {
                            callApi()
                            homeViewModel.sendAppsFlyerId(
                                getStringValue("APPSFLYER_ID"),
                                Build.VERSION.RELEASE
                            )
                        } else {
                            count++
                            homeViewModel.setUserInfo()
                            delay()
                        }
                    }
                }
            }
        }, 500)

    }

    private fun doNotificationAction(payloadInfo: PayloadInfo) {
        // Branch order matters. Any nav containing http, in any letter case, goes to the external
        // browser first, so only non-URL values reach the wagerpad and empty checks. For wagerpad,
        // the payload is handed to homeFragment either way, but only a visible Home tab reloads
        // the web view now. navigateToHomeTab() then brings Home forward. An empty nav, or one
        // containing null, goes Home only when the title or body has text.
        if (payloadInfo.nav?.contains("http", true) == true) {
            launchExternalBrowser(payloadInfo.nav!!)
        } else if (payloadInfo.nav == "wagerpad") {
            if (currentFragment is HomeFragment) {
                homeFragment.payloadInfo = payloadInfo
                homeFragment.shouldLoadWagerPad = true
                homeFragment.configureWebView("https://wagering.example/")
            } else {
                // As different page is loaded load PayLoad info when user navigates to HomeFragment
                homeFragment.payloadInfo = payloadInfo
                homeFragment.isFragmentHiddenWhenNotificationCame = true
            }
            navigateToHomeTab()
        } else if (TextUtils.isEmpty(payloadInfo.nav)
            || payloadInfo.nav?.contains("null", true)!!
        ) {

            // When No Nav is available, Check if Title or Body is not empty navigate to home fragment.
            if (!TextUtils.isEmpty(payloadInfo.title) ||
                !TextUtils.isEmpty(payloadInfo.body)
            ) {
                navigateToHomeTab()
            }
        }
    }

    /**
     * updates header view
     */
    override fun updateHeader(visibility: Int) {
        val headerView = app_header_view
        headerView?.visibility = visibility
    }

    /**
     * sets activity listener to the fragments that are passed, only the fragments that acts as listeners can be passed
     */
    fun setCallbacks(fragment: Fragment) {
        // ResultFragment is not listed, so it receives no listeners here. Home, More and Session
        // fragments also get the logout listener, which leads to onLogout().
        if (fragment is HomeFragment) {
            fragment.setLogoutListener(this)
            fragment.setOnHomeFragmentListener(this)
        }
        if (fragment is MyWagersFragment) {
            fragment.setOnMyWagersFragmentListener(this)
        }
        if (fragment is MoreFragment) {
            fragment.setLogoutListener(this)
            fragment.setOnMoreFragmentListener(this)
        }
        if (fragment is SessionFragment) {
            fragment.setLogoutListener(this)
            fragment.setOnSessionFragmentListener(this)
        }
    }

    override fun onBackPressed() {
        manageBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending delay() timer, so no further token check is scheduled after
        // destruction.
        timer?.cancel()
        homeViewModel.onCleared()
    }

    /**
     * clears session and shared pref upon logout
     */
    override fun onLogout() {
        // The session and preferences are cleared first, so the later steps see the logged-out
        // state. Fresh login and My Wagers fragments drop the old user's state, Home is shown and
        // its tab item checked. updateHeaderView() runs last, stopping the poll and showing login
        // and register.
        homeViewModel.clearSession()
        homeViewModel.dataManager.sharedPrefsService.clearAllSharedPref()
        removeSessionFragment()
        showHomeTab()
        updateTabIcon(currentFragment)
        updateHeaderView()
    }


    /**
     * Returns without prompting while in_app_review_date is empty; this method never writes it in
     * that case. Days are counted between the stored day and today, both parsed from day strings.
     * When the count reaches in_app_review_date_interval, today and NINTY_DAYS_INTERVAL are saved
     * before the prompt. Example: a stored interval of 7 and a date 10 days back give days = 10,
     * so the prompt runs and the next one waits NINTY_DAYS_INTERVAL days.
     */
    private fun showInAppReview() {
        val inAppDateValue =
            homeViewModel.dataManager.sharedPrefsService.getStringValue("in_app_review_date")
        if (inAppDateValue == "") {
            return;
        } else {
            val df: DateFormat = SimpleDateFormat("yyyy.MM.dd")
            val previous_datetime = df.parse(inAppDateValue)
            val currentDateTime = df.parse(df.format(Date()))
            val elapsedDuration: Long = currentDateTime.getTime() - previous_datetime.getTime()
            val days = TimeUnit.DAYS.convert(elapsedDuration, TimeUnit.MILLISECONDS);
            val days_interval =
                homeViewModel.dataManager.sharedPrefsService.getIntValue("in_app_review_date_interval")

            if (days >= days_interval) {
                val datetime = df.format(Date());
                homeViewModel.dataManager.sharedPrefsService.setStringValue(
                    "in_app_review_date",
                    datetime
                )
                homeViewModel.dataManager.sharedPrefsService.setIntValue(
                    "in_app_review_date_interval",
                    NINTY_DAYS_INTERVAL
                );
            } else {
                return;
            }
        }

        // The Play in-app review flow is tried first. If the request fails,
        // AppRatingDialogFragment is shown instead. A completed launch does not report whether a
        // review was left.
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished; the app flow continues regardless of the result.
                }
            } else {
                val mDialog =
                    AppRatingDialogFragment.newInstance()
                mDialog.show(fragmentManager, "AppRatingDialogFragment")
            }
        }
    }

    /**
     * method to change tabs
     */
    fun changeTab(tabNum: Int) {
        // setSelectedItemId goes through the navigation listener, so the chosen tab runs the same
        // code as a user tap. Numbers outside 0 to 3 do nothing.
        val mbottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view);
        //0 = HomeFragment , 1=MyWagerFragment, 2= ResultFragment , 3=MoreFragment
        when (tabNum) {
            0 -> {
                mbottomNavigationView.setSelectedItemId(R.id.navigation_home)
            }
            1 -> {

                mbottomNavigationView.setSelectedItemId(R.id.navigation_my_wagers)
            }
            2 -> {
                mbottomNavigationView.setSelectedItemId(R.id.navigation_results)
            }
            3 -> {
                mbottomNavigationView.setSelectedItemId(R.id.navigation_more)
            }
        }
    }

    /**
     * initializes bottom navigation view and all its tabs
     */
    private fun addFragmentViews() {
        // Clearing the icon tint lets menu icons keep their own colours. The listener returns true
        // for every item, so the tapped item becomes selected.
        addFragment()
        depositBox1.setOnClickListener(this)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        navView.itemIconTintList = null

        navView.setOnNavigationItemSelectedListener { item ->
            checkInboxBadge(PushConnector.mPushConnector.inboxBadge)
            when (item.itemId) {
                // Home has no isChecked guard, so tapping it again reloads the base page and
                // reruns the tutorial check. The other tabs ignore a tap on the item that is
                // already selected.
                R.id.navigation_home -> {
                    isEventtriggered = true
                    btnRegister.visibility = View.VISIBLE
                    btnLogin.visibility = View.VISIBLE
                    notifyBell.visibility = View.VISIBLE
                    homeFragment.configureWebView("https://wagering.example/")
                    if (viewModel.isLoggedIn()) {
                        txtBalance.visibility = View.VISIBLE
                        btnBalanceRefresh.visibility = View.VISIBLE
                        txtBalanceLabel.visibility = View.VISIBLE
                    }
                    showHomeTab()
                    showTutorialViews()
                }
                R.id.navigation_results -> {

                    // Moving to Results, More or My Wagers first runs the review check and the
                    // survey request, then sets the header buttons for that tab before switching.
                    if (!item.isChecked) {

                        showInAppReview()
                        callSurveyApi()
                        btnRegister.visibility = View.VISIBLE
                        btnLogin.visibility = View.VISIBLE
                        txtBalance.visibility = View.GONE
                        btnBalanceRefresh.visibility = View.GONE
                        txtBalanceLabel.visibility = View.GONE
                        notifyBell.visibility = View.GONE
                        showResultTab()
                    }
                }

                R.id.navigation_more -> {
                    if (!item.isChecked) {

                        showInAppReview()
                        callSurveyApi()
                        btnRegister.visibility = View.GONE;
                        btnLogin.visibility = View.GONE;
                        txtBalance.visibility = View.GONE
                        btnBalanceRefresh.visibility = View.GONE
                        txtBalanceLabel.visibility = View.GONE
                        notifyBell.visibility = View.GONE
                        showMoreTab()
                    }
                }
                R.id.navigation_my_wagers -> {
                    if (!item.isChecked) {

                        showInAppReview()
                        callSurveyApi()
                        btnRegister.visibility = View.VISIBLE;
                        btnLogin.visibility = View.GONE;
                        txtBalance.visibility = View.GONE
                        btnBalanceRefresh.visibility = View.GONE
                        txtBalanceLabel.visibility = View.GONE
                        notifyBell.visibility = View.GONE
                        showMyWagerTab()
                    }
                }
            }
            return@setOnNavigationItemSelectedListener true
        }

    }

    /**
     * adds all fragments into the nav view container and initially hide them
     */
    private fun addFragment() {
        // All five fragments share one container and are added in separate transactions with tags
        // 1 to 5. Only homeFragment stays visible, which matches the initial value of
        // currentFragment.
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, homeFragment, "1").commit()
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, myWagersFragment, "2")
            .hide(myWagersFragment).commit()
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, resultFragment, "3")
            .hide(resultFragment).commit()
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, moreFragment, "4")
            .hide(moreFragment).commit()
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, sessionFragment, "5")
            .hide(sessionFragment).commit()
    }

    /**
     * removes session fragment when user logs out.
     */
    private fun removeSessionFragment() {
        // Removal uses commitAllowingStateLoss, so a logout after the state is saved does not
        // throw. The replacements reuse tags 5 and 2 and start hidden.
        fragmentManager.beginTransaction().remove(sessionFragment).commitAllowingStateLoss()
        sessionFragment = SessionFragment()
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, sessionFragment, "5")
            .hide(sessionFragment).commit()
        fragmentManager.beginTransaction().remove(myWagersFragment).commitAllowingStateLoss()
        myWagersFragment = MyWagersFragment()
        fragmentManager.beginTransaction().add(R.id.nav_host_fragment, myWagersFragment, "2")
            .hide(myWagersFragment).commit()
    }

    /**
     * show bottom navigation tabs
     */
    private fun showHomeTab() {
        // The header is hidden while the wager pad is loaded in Home, and shown otherwise.
        fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit()
        currentFragment = homeFragment
        if (homeFragment.isWagerPadLoaded) {
            updateHeader(View.GONE)
        } else {
            updateHeader(View.VISIBLE)
        }
        showHideBalanceView(View.VISIBLE)
    }

    private fun showMyWagerTab() {
        // Logged-out users get the login screen with myWagersFragment as the return target. After
        // login, onSessionUpdates does not return there, and back from the login screen goes to
        // Home instead.
        if (viewModel.isLoggedIn()) {
            fragmentManager.beginTransaction().hide(currentFragment).show(myWagersFragment).commit()
            currentFragment = myWagersFragment
        } else {
            showWagerLoginFragment(myWagersFragment)
        }
        updateHeader(View.VISIBLE)
        showHideBalanceView(View.GONE)
    }

    private fun showResultTab() {
        fragmentManager.beginTransaction().hide(currentFragment).show(resultFragment).commit()
        currentFragment = resultFragment
        updateHeader(View.VISIBLE)
        showHideBalanceView(View.GONE)
    }

    private fun showMoreTab() {
        fragmentManager.beginTransaction().hide(currentFragment).show(moreFragment).commit()
        currentFragment = moreFragment
        updateHeader(View.VISIBLE)
        showHideBalanceView(View.GONE)
    }

    /**
     *  method to hide balance views
     */
    fun hideBalanceAndDeposit(appear: Int) {
        // Ignored unless Home is visible, since only that tab shows the balance row.
        if (currentFragment is HomeFragment) {
            depositBox.visibility = appear
            txtBalanceLabel.visibility = appear
            txtBalance.visibility = appear
            btnBalanceRefresh.visibility = appear
        }
    }

    /**
     * Runs on the UI thread. When logged in, the balance poll restarts, login and register are
     * hidden, and only Home shows the deposit and balance views plus the tutorial check. When
     * logged out, the poll stops and the balance text is reset to loading, so a later login does
     * not show the old amount.
     */
    private fun updateHeaderView() {
        runOnUiThread {
            if (viewModel.isLoggedIn()) {
                croneJob()
                btnRegister.visibility = View.GONE
                btnLogin.visibility = View.GONE
                if (currentFragment is HomeFragment) {
                    depositBox.visibility = View.VISIBLE
                    txtBalanceLabel.visibility = View.VISIBLE
                    txtBalance.visibility = View.VISIBLE
                    btnBalanceRefresh.visibility = View.VISIBLE
                    showTutorialViews()
                } else {
                    depositBox.visibility = View.GONE
                }
            } else {
                if (runnable != null)
                    handler.removeCallbacks(runnable!!)
                depositBox.visibility = View.GONE
                btnRegister.visibility = View.VISIBLE
                btnLogin.visibility = View.VISIBLE
                txtBalance.visibility = View.GONE
                btnBalanceRefresh.visibility = View.GONE
                txtBalanceLabel.visibility = View.GONE
                txtBalance.text = getString(R.string.loading)

            }
        }
    }

    /**
     * Deposit visibility and the login/register buttons change only when logged in. The keyboard
     * is hidden on every call.
     */
    private fun showHideBalanceView(status: Int) {
        if (homeViewModel.isLoggedIn()) {
            depositBox.visibility = status
            btnRegister.visibility = View.GONE;
            btnLogin.visibility = View.GONE;
        }
        hideKeyboard()
    }

    private fun showLogin(lastFragment: Fragment) {
        fragmentManager.beginTransaction().hide(currentFragment).show(sessionFragment).commit()
        currentFragment = sessionFragment
        lastVisibleFragment = lastFragment
    }

    private fun showLastVisibleFragment() {
        fragmentManager.beginTransaction().hide(currentFragment).show(lastVisibleFragment).commit()
        currentFragment = lastVisibleFragment
    }

    /**
     * updates bottom navigation menu icon and font based on the fragment.
     */
    private fun updateTabIcon(currentFragment: Fragment) {
        // Checks the menu item directly rather than through setSelectedItemId, so the navigation
        // listener and its side effects do not run. SessionFragment has no tab and leaves the
        // selection unchanged.
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        if (currentFragment is HomeFragment) {
            navView.menu.findItem(R.id.navigation_home).isChecked = true
        } else if (currentFragment is MyWagersFragment) {
            navView.menu.findItem(R.id.navigation_my_wagers).isChecked = true
        } else if (currentFragment is ResultFragment) {
            navView.menu.findItem(R.id.navigation_results).isChecked = true
        } else if (currentFragment is MoreFragment) {
            navView.menu.findItem(R.id.navigation_more).isChecked = true
        }
    }

    //    NOTIFICATION METHODS
    private fun navigateToHomeTab() {
        // Does nothing when Home is already visible. Otherwise the previous fragment becomes
        // lastVisibleFragment before Home is shown.
        if (currentFragment !is HomeFragment) {
            fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit()
            lastVisibleFragment = currentFragment
            currentFragment = homeFragment
            updateTabIcon(currentFragment)
            updateHeaderView()
        }
    }

    /**
     * Handles payloads emitted by the view model's payloadInfo, ignoring null values.
     */
    private val mPayloadInfoObserver =
        Observer<PayloadInfo> { payloadInfo ->
            if (payloadInfo != null)
                doNotificationAction(payloadInfo)
        }

    /**
     * Back first walks the web view history of the visible tab (Home and Results), and otherwise
     * returns to Home. Only Home with no history, or an unknown fragment, falls through to the
     * default handler. The !! calls need the fragment's view to exist.
     */
    private fun manageBackStack() {
        if (currentFragment == homeFragment) {
            if (homeFragment.view!!.findViewById<WebView>(R.id.webViewHome).canGoBack()) {
                homeFragment.view!!.findViewById<WebView>(R.id.webViewHome).goBack();
            } else {
                super.onBackPressed()
            }
        } else if (currentFragment == myWagersFragment) {
            navigateToHomeTab()
        } else if (currentFragment == resultFragment) {
            if (resultFragment.view!!.findViewById<WebView>(R.id.webViewResults).canGoBack()) {
                resultFragment.view!!.findViewById<WebView>(R.id.webViewResults).goBack();
            } else {
                navigateToHomeTab()
            }
        } else if (currentFragment == moreFragment) {
            navigateToHomeTab()
        } else if (currentFragment == sessionFragment) {
            // Returning from a login opened by My Wagers goes Home, because showMyWagerTab() only
            // opens that tab when logged in. Returning to More hides the register button again;
            // other tabs rerun updateHeaderView().
            if (lastVisibleFragment is MyWagersFragment) {
                navigateToHomeTab()
            } else {
                fragmentManager.beginTransaction().hide(currentFragment).show(lastVisibleFragment)
                    .commit()
                currentFragment = lastVisibleFragment
                updateTabIcon(currentFragment)
                if (lastVisibleFragment is MoreFragment) {
                    btnRegister.visibility = View.GONE;
                } else {
                    updateHeaderView()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun getDeepLinkData(intents: Intent?) {
        // A link is used directly only if it has a trackCode and passes isWageringHost(). Any
        // other link, including one for the right host without a trackCode, loads the base page.
        val appLinkData: Uri? = intents?.data;
        if (appLinkData != null) {
            var url = appLinkData.toString()
            var mTrackCode = appLinkData.getQueryParameter("trackCode");
            var mRaceNumber = appLinkData.getQueryParameter("raceNum");
            var mCountry = appLinkData.getQueryParameter("country");
            var race_for_date = appLinkData.getQueryParameter("dayEvening")
            // The track code, full URL, race number and country go into the payload used when Home
            // is hidden.
            var payloadInfo: PayloadInfo =
                PayloadInfo("", mTrackCode, url, mRaceNumber, mCountry, "", "")

            if (mTrackCode != null && isWageringHost(appLinkData)) {
                if ((currentFragment is HomeFragment)) {
                    homeFragment.configureWebView(url)
                } else {
                    homeFragment.payloadInfo = payloadInfo
                    homeFragment.isFragmentHiddenWhenNotificationCame = true
                }
            } else {
                homeFragment.configureWebView("https://wagering.example/")
            }

        }
    }

    private fun isWageringHost(uri: Uri): Boolean {
        // The host is taken from the same base URL the web view loads and compared without regard
        // to case, and the scheme must be http or https. Example: HTTPS with the host in upper
        // case passes, while a custom scheme with the right host fails.
        val expectedHost = Uri.parse("https://wagering.example/").host
        val scheme = uri.scheme
        return expectedHost != null &&
                expectedHost.equals(uri.host, ignoreCase = true) &&
                (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true))
    }

    //    Tutorial Views
    private fun setAppOpenCount(): Int {
        // Increments app_open_count and returns the new value. It runs only from
        // showTutorialViews, while the deposit tutorial is unseen and the user is logged in.
        viewModel.dataManager.getSharedPrefsService()
            .setIntValue(
                "app_open_count",
                viewModel.dataManager.getSharedPrefsService()
                    .getIntValue("app_open_count") + 1
            )
        return viewModel.dataManager.getSharedPrefsService()
            .getIntValue("app_open_count")
    }

    private fun showTutorialViews() {
        // The bubble appears at most once. It needs the deposit flag in the tutorial file unset, a
        // logged-in user, and the counter to reach exactly 1 on this call. Example: a counter of 0
        // becomes 1, the flag is set to showed and the bubble points at depositBox1. If the
        // counter was already 1 or more while the flag was unset, the bubble never shows.
        if (getStringValue("deposit") == "" && viewModel.dataManager.sharedPrefsService.getBooleanValue(
                "is_user_logged_in"
            )
        ) {
            if (setAppOpenCount() == 1) {
                putStringValue("deposit", "showed")
                initTutorial(
                    depositBox1,
                    getString(R.string.tap_on_deposit),
                    BubbleCase.ArrowPosition.TOP
                )
            }
        }

    }

    private fun initTutorial(
        view: View,
        infoText: String,
        arrowPosition: BubbleCase.ArrowPosition
    ) {
        // Every listener action just dismisses the bubble, so any tap ends the tutorial.
        BubbleShowCaseBuilder(this) //Activity instance
            .title(infoText) //Any title for the bubble view
            .arrowPosition(arrowPosition) // Bubble view arrow position
            .backgroundColor(resources.getColor(R.color.colorAccent)) // Bubble background color
            .textColor(Color.WHITE) // Bubble Text Color
            .disableCloseAction(true)
            .listener(object : BubbleShowCaseListener {
                override fun onTargetClick(bubbleShowCase: BubbleCase) {
                    bubbleShowCase.dismiss()
                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleCase) {
                    bubbleShowCase.dismiss()
                }

                override fun onBubbleClick(bubbleShowCase: BubbleCase) {
                    bubbleShowCase.dismiss()
                }

                override fun onBackgroundDimClick(bubbleShowCase: BubbleCase) {
                    bubbleShowCase.dismiss()
                }

            }) // BubbleShowCase event listener
            .targetView(view) // View to point out
            .show() // Display the ShowCase
    }

    //    Survey API Call
    private fun callSurveyApi() {
        // Skips users who already took the survey. It also skips users whose registration_date day
        // part, the text before the first space, makes isRegisteredBeforeFirstOctoberOrSame return
        // true. A missing, empty or literal null date does not cause a skip.
        if (homeViewModel.dataManager.sharedPrefsService.getBooleanValue("survey_taken")) {
            return
        } else {
            val whenDate =
                homeViewModel.dataManager.sharedPrefsService.getStringValue("registration_date")
            if (whenDate != null && whenDate.isNotEmpty() && whenDate != "null") {
                val when_registered = CommonUtils.isRegisteredBeforeFirstOctoberOrSame(
                    whenDate.split(" ")[0]
                )
                if (when_registered) {
                    return
                }
            }
        }

        // API_CALL_LOCK is persisted and set before the request, so taps while a request is
        // outstanding do nothing. A non-empty response updates the cookie and stores
        // surveyPopUp()'s result, which is false on every path, so the lock is released after each
        // response. An empty or null response releases it too.
        if (homeViewModel.dataManager.sharedPrefsService.getBooleanValue("API_CALL_LOCK")) {
            return
        }
        if (viewModel.isLoggedIn()) {
            homeViewModel.dataManager.sharedPrefsService.setBooleanValue("API_CALL_LOCK", true);
            homeViewModel.callSurveyApi().observe(this, Observer {
                if (it != null && it.length > 0) {
                    editCookie()
                    homeViewModel.dataManager.sharedPrefsService.setBooleanValue("API_CALL_LOCK", surveyPopUp())
                } else {
                    homeViewModel.dataManager.sharedPrefsService.setBooleanValue("API_CALL_LOCK", false)
                }
            })
        }
    }

    private fun editCookie() {
        // Adds the survey flag and the stored zip code to the SSO auth JSON, saves it back, and
        // mirrors it into the web view cookie so both hold the same value. Returns early when no
        // auth is stored.
        var auth = homeViewModel.dataManager.sharedPrefsService.getStringValue("pref_drf_sso_auth")
        if (auth == null || auth.length == 0) {
            return
        }
        val finalAuth = JSONObject(auth)
        finalAuth.put("hasAnsweredQuestionnaire",homeViewModel.dataManager.sharedPrefsService.getBooleanValue("survey_taken"));
        finalAuth.put("zipCode",homeViewModel.dataManager.sharedPrefsService.getIntValue("zip_code_survey"));
        auth = finalAuth.toString()
        homeViewModel.dataManager.sharedPrefsService.setStringValue("pref_drf_sso_auth",auth)
        // Only the value is encoded; the pair replaces the old DRF_SSO_AUTH, other cookies stay.
        val cookieEncoded = "DRF_SSO_AUTH=" + EncodeDecodeUtils.encodeURIComponent(auth)
        CookieManager.getInstance().setCookie("https://wagering.example/", cookieEncoded)
    }

    private fun surveyPopUp():Boolean {
        // Clears the survey response LiveData first, then applies the same survey_taken and
        // registration checks as callSurveyApi(). The dialog needs at least one counted launch or
        // background return after login, fewer than 3 no-thanks answers, and no no-thanks since
        // the last pause. Example: a close count of 0, background count of 1, no_thanks_count of 2
        // and noThanksPressed false show the dialog.
        homeViewModel.surveyResponse.value = null
        if (homeViewModel.dataManager.sharedPrefsService.getBooleanValue("survey_taken")) {
            return false
        } else {
            val whenDate =
                homeViewModel.dataManager.sharedPrefsService.getStringValue("registration_date")
            if (whenDate != null && whenDate.isNotEmpty() && whenDate != "null") {
                val when_registered = CommonUtils.isRegisteredBeforeFirstOctoberOrSame(
                    whenDate.split(" ")[0]
                )
                if (when_registered) {
                    return false
                }
            }
        }
        val app_close_count =
            homeViewModel.dataManager.sharedPrefsService.getIntValue("app_close_count_after_login");
        val app_background_count =
            homeViewModel.dataManager.sharedPrefsService.getIntValue("app_background_count_after_login");

        if (app_close_count < 1 && app_background_count < 1) {
            return false
        }

        val no_thanks_count =
            homeViewModel.dataManager.sharedPrefsService.getIntValue("no_thanks_count")
        if (no_thanks_count >= 3) {
            return false
        } else {
            if (noThanksPressed)
                return false
        }

        tabPressed = false
        dialog = SurveyDialogFragment()
        dialog.show(getSupportFragmentManager(), "survey_dialog");
        return false
    }

    /**
     * Replaced with a new SurveyDialogFragment each time surveyPopUp() shows one.
     */
    var dialog: SurveyDialogFragment = SurveyDialogFragment()

    /**
     * Extreamepush callbacks
     */
    override fun inboxBadgeUpdated(inboxBadge: Int, context: WeakReference<Context>?) {
        // Push inbox callback that forwards the new count to the badge.
        checkInboxBadge(inboxBadge)
    }

    private fun checkInboxBadge(count: Int) {
        // Zero hides the badge. Values from 1 to 10 show the number, and anything above shows 10+.
        // Example: 10 shows 10, while 11 shows 10+.
        if (count == 0) {
            txtBadge.visibility = View.GONE
            txtBadge.text = count.toString()
        } else {
            txtBadge.visibility = View.VISIBLE
            txtBadge.text = if (count > 10) "10+" else "$count"
        }
    }

    /**
     * Writes each balance value into both tvAmountValue and the toolbar balance text, replacing
     * the loading text.
     */
    private val mBalanceObserver =
        Observer<String> { string ->
            tvAmountValue.text = "$string"
            txtBalance.text = "$string"
        }

    /**
     * Shows each API error string from the view model as a long toast.
     */
    private val mApiError =
        Observer<String> { string ->
            Toast.makeText(
                this,
                string,
                Toast.LENGTH_LONG
            ).show()
        }

}
