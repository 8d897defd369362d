/*
 * Shows the "more" screen: a list of menu entries taken from the shared HomeViewModel, plus either
 * a logged-in panel (name, balance, deposit, withdraw, refresh) or a logged-out panel (login,
 * register, forgot password). The balance and error LiveData, observed from onCreate, fill in the
 * balance text and stop the refresh spinner that refreshBalance starts before it asks the view
 * model for a balance. Taps on list items come back through the MoreAdapter listener methods,
 * which compare the item's contentName with string resources to choose an external browser, an
 * in-app web page, mail composition or logout. The login and notification flags are written to
 * shared preferences here, and the list is rebuilt or rebound whenever that state may have
 * changed.
 */
package com.torralix.bets.app.ui.feature.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Switch
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseFragment
import com.torralix.bets.app.ui.feature.dialog.ZipDialogFragment
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import com.torralix.bets.app.ui.feature.home.UserInfo
import com.torralix.bets.app.ui.feature.register.RegisterActivity
import com.torralix.bets.app.utils.NOTIFICATION_APP_SETTING_REQUEST_CODE
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_more.*

import javax.inject.Inject

class MoreFragment : BaseFragment<HomeViewModel>(), MoreAdapter.OnMoreItemClickListener, View.OnClickListener {

    private val TAG = MoreFragment::class.java.name
    /**
     * Set when the deposit page is opened, then cleared by the next onResume, which refreshes the
     * balance once after the user comes back.
     */
    private var isAddingbalance=false

    @Inject lateinit var mMoreAdapter: MoreAdapter
    @Inject lateinit var homeViewModel: HomeViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Must be set through setOnMoreFragmentListener before the login button is tapped, because
     * onClick uses it without a check.
     */
    private lateinit var callback: OnMoreFragmentListener

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    interface OnMoreFragmentListener {
        fun update()
        fun onMoreFragmentUpdates()
        fun showMoreLoginFragment(lastFragment: Fragment)
    }

    fun setOnMoreFragmentListener(callback: OnMoreFragmentListener) {
        this.callback = callback
    }

    /**
     * Each new balance replaces the text and stops the spinner started by refreshBalance.
     */
    private val mBalanceObserver = Observer<String> { amount ->
        tvAmountValue.text = "$amount"
        stopRefreshAnimation()
    }

    /**
     * The exact string "logout" from the view model ends the session locally. Any other error
     * shows a toast only while the fragment is not hidden, and every error resets the balance text
     * to the loading label.
     */
    private val mApiError = Observer<String> { error ->
        stopRefreshAnimation()
        tvAmountValue.text = getString(R.string.loading)
        if (error == "logout") {
            logout()
            showLogoutView()
        } else if(isHidden==false) {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as lifecycle owner, so these observers stay registered from
        // onCreate until the fragment is destroyed.
        homeViewModel.accountBalance.observe(this, mBalanceObserver)
        homeViewModel.apiError.observe(this, mApiError)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    /**
     * Registers this fragment with the host activity, which must be a HomeActivity or the cast
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).setCallbacks(this)
    }

    override fun launchExternalBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
    /*
        Open the content URL in an external app
     */

    override fun launchExternalBrowser(content: MoreContent) {
        // Only the two named entries get their URL placeholders filled in. Every other entry opens
        // its contentUrl as stored.
        when (content.contentName) {
            resources.getString(R.string.drf_ticket_maker) -> {
                val options = Intent(Intent.ACTION_VIEW, Uri.parse(replaceTokenAndUserId(content.contentUrl)))
                safeLaunch(options)
            }
            resources.getString(R.string.free_pps) -> {
                val options = Intent(Intent.ACTION_VIEW, Uri.parse(replaceTokenAndUserId(content.contentUrl)))
                safeLaunch(options)
            }
            else -> {
                val options = Intent(Intent.ACTION_VIEW, Uri.parse(content.contentUrl))
                safeLaunch(options)
            }
        }
    }

    /**
     * Parses the JSON saved under "pref_drf_sso_auth" into UserInfo, then swaps the literal
     * placeholders. For example, "a?t=X_TOKEN&u=USER_ID" with token "abc" and id 42 becomes
     * "a?t=abc&u=42". The token falls back to an empty string, while a missing user info leaves
     * userId null and the template writes it as "null". The placeholders are matched
     * case-sensitively.
     */
    fun replaceTokenAndUserId(url: String): String {
        var ssoUserInfo: UserInfo? = null
        var xAuthToken = ""
        var userId: Int? = null
        val jsonString =
            homeViewModel.dataManager.getSharedPrefsService().getStringValue("pref_drf_sso_auth");
        ssoUserInfo = Gson().fromJson(jsonString, UserInfo::class.java)
        if (ssoUserInfo?.xpbUser?.xAuthToken != null) {
            xAuthToken = ssoUserInfo.xpbUser.xAuthToken
        }
        if (ssoUserInfo != null) {
            userId = ssoUserInfo.userId
        }
        var updatedUrl = url.replace("X_TOKEN", xAuthToken, false)
        updatedUrl = updatedUrl.replace("USER_ID", "$userId", false)
        return updatedUrl
    }


    /*
        Open Web Activity or other screens based on content type
    */
    override fun launchActivity(view: View, content: MoreContent) {
        // A contentName with no matching branch does nothing. baseActivity must be attached,
        // because each branch dereferences it with !!.
        when (content.contentName) {
            resources.getString(R.string.logout_screen) -> {
                logout()
                showLogoutView()
            }
            resources.getString(R.string.report_problem_screen) -> {
                baseActivity!!.launchComposeMail()
            }
            resources.getString(R.string.entries_url) -> {
                baseActivity!!.openWebActivity(
                    "https://www.racing.example/race-entries?bets=true&isIosApp=true/",
                    getString(R.string.entries_url))
            }
            resources.getString(R.string.term_and_conditions) -> {
                baseActivity!!.openWebActivity(
                    "https://wagers.racing.example/terms-and-conditions?mobileApp=true",
                    getString(R.string.term_and_conditions))
            }
            resources.getString(R.string.privacy_policy) -> {
                baseActivity!!.openWebActivity("https://www.racing.example/about_privacy?isIosApp=true",
                    getString(R.string.privacy_policy))
            }
            resources.getString(R.string.roi_trackers) -> {
                baseActivity!!.openWebActivity("https://wagers.racing.example/roi-tracker?isIosApp=true",
                    getString(R.string.roi_trackers))
            }
        }
    }

    /**
     * Handles only the responsible-wagering, terms and privacy entries. The first opens outside
     * the app and the other two open in the in-app web activity.
     */
    override fun launchInfo(view: View, content: MoreContent) {
        when (content.contentName) {
            resources.getString(R.string.wager_responsibly) -> {
                launchExternalBrowser("https://help.racing.example/hc/en-us/articles/360000511247-Problem-Gambling-Resources")
            }
            resources.getString(R.string.term_and_conditions) -> {
                baseActivity!!.openWebActivity(
                    "https://wagers.racing.example/terms-and-conditions?mobileApp=true",
                    getString(R.string.term_and_conditions))
            }
            resources.getString(R.string.privacy_policy) -> {
                baseActivity!!.openWebActivity("https://www.racing.example/about_privacy?isIosApp=true",
                    getString(R.string.privacy_policy))
            }
        }
    }

    /**
     * Routes clicks by comparing the view id with the ids of the panel views wired in setUpViews.
     */
    override fun onClick(v: View) {
        when (v.id) {
            tvForgotPasswordLink.id -> {
                launchExternalBrowser("https://wagers.racing.example/forgot-password")
            }
            btnLogin.id -> {
                callback.showMoreLoginFragment(this)
            }
            btnRegister.id -> {
                // Registration asks for a zip code first. The dialog's callback starts
                // RegisterActivity with the code as the "ZIP_CODE" extra, and onActivityResult
                // here reacts only to the notification request code, not to 10001.
                val zipDialog = ZipDialogFragment()
                zipDialog.setCommunicator(object : ZipDialogFragment.Communicator {
                    override fun openInAppBrowser(zipcode: String) {
                        val intent = Intent(activity, RegisterActivity::class.java)
                        intent.putExtra("ZIP_CODE", zipcode)
                        startActivityForResult(
                            intent,
                            10001
                        )
                    }
                })
                zipDialog.show(activity?.supportFragmentManager!!, "zip_dialog")
            }
            // Marks a deposit on both the activity and this fragment, and shows the loading label
            // until onResume triggers the refresh.
            btnDeposit.id -> {
                (activity as HomeActivity).isAddingbalance = true
                isAddingbalance=true
                tvAmountValue.text = getString(R.string.loading)
                // The query value in this URL is a fixed literal that is passed as is.
                baseActivity!!.openWebActivity(
                    "https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi",
                    getString(R.string.deposit)
                )
            }
            btnWithdraw.id -> {
                // Base64.DEFAULT wraps lines and ends its output with a newline.
                val encoded = Base64.encodeToString(
                    "iosToSuperBetsWeb".toByteArray(Charsets.UTF_8),
                    Base64.DEFAULT
                )

                // trimEnd on the next call removes the trailing newline added by Base64.DEFAULT,
                // so the URL ends with the encoded value itself.
                val urlLink = "https://funding.racing.example/#/withdraw?isIosApp=" + encoded
                baseActivity!!.openWebActivity(
                    urlLink.trimEnd(),
                    getString(R.string.withdraw)
                )
            }
            btnRefreshBalance.id -> {
                refreshBalance()
            }
        }
    }

    /*
     * Start the indefinite rotation animation of refresh button
    */
    private fun startRefreshAnimation() {
        // Pivots of 0.5 relative to the view itself make the button turn about its centre. Each
        // full turn takes 1000 ms at constant speed and repeats until stopRefreshAnimation clears
        // it.
        val anim = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 1000
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.INFINITE
        anim.interpolator = LinearInterpolator()
        btnRefreshBalance.startAnimation(anim)
    }

    /*
     * Stop the indefinite rotation animation of refresh button
    */
    private fun stopRefreshAnimation() {
        btnRefreshBalance.clearAnimation()
    }

    /**
     * The spinner starts whenever the device is online, but a balance is requested only when the
     * user is logged in. It stops only when one of the two observers fires.
     */
    override fun refreshBalance() {
        if (baseActivity!!.isNetworkConnected()) {
            startRefreshAnimation()
            if (homeViewModel.isLoggedIn()) homeViewModel.getBalance()
        } else {
            baseActivity!!.showToast(R.string.offline)
        }
    }

    /**
     * Ignores both flags and always opens the system settings. The switch is set straight away to
     * the current system state, and onActivityResult updates the stored flag after the user
     * returns.
     */
    override fun toggleNotificationSetting(view: View, isChecked: Boolean, isClicked: Boolean) {
        gotoNotificationSetting()
        view.findViewById<Switch>(R.id.btnSwitch).setChecked( NotificationManagerCompat.from(context!!).areNotificationsEnabled() )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one gotoNotificationSetting uses. The stored flag and the list
        // are updated from what the system now reports.
        if (requestCode == NOTIFICATION_APP_SETTING_REQUEST_CODE) {
            // Reads the real system state instead of trusting the switch, so changes the user made
            // in settings are kept.
            val enabled = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
            getViewModel().dataManager.sharedPrefsService.setBooleanValue("is_notification_enabled", enabled)
            mMoreAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An expired cookie switches to the logged-out panel on every resume. The list is rebound each
     * time so it reflects any preference changes made while away.
     */
    override fun onResume() {
        super.onResume()
        if(homeViewModel.isCookieExpired()) {
            showLogoutView()
        }
        if(isAddingbalance){
            isAddingbalance=false
            refreshBalance()
        }
        mMoreAdapter.notifyDataSetChanged()
    }

    /**
     * Each time the fragment is shown again, it reapplies the login state and passes the view
     * model to setHeapMetrics.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            setUpLoggedInStuff()
            baseActivity!!.setHeapMetrics(homeViewModel)
        }
    }
    /*
     Setup the views
    */
    private fun setUpViews() {
        linearLayoutManager = LinearLayoutManager(activity)
        moreRecycleView.layoutManager = linearLayoutManager
        // This fragment becomes the adapter's click listener before the list is bound, so every
        // item tap reaches the launch methods above.
        mMoreAdapter.addOnMoreItemClickListener(this)
        mMoreAdapter.setMoreContentList(homeViewModel.getMoreContentList())

        moreRecycleView.adapter = mMoreAdapter

        btnLogin.setOnClickListener(this)
        btnRegister.setOnClickListener(this)
        btnDeposit.setOnClickListener(this)
        btnWithdraw.setOnClickListener(this)
        btnRefreshBalance.setOnClickListener(this)
        tvForgotPasswordLink.setOnClickListener(this)
    }

    /* Re-applies the logged-in or logged-out state to the views */
    fun loggedInStuff() {
        setUpLoggedInStuff()
    }

    /* Setup the views post login or logout */
    private fun setUpLoggedInStuff() {
        if (homeViewModel.isLoggedIn()) {
            showLoggedInView()
        } else {
            showLogoutView()
        }
    }

    /*
        Show login / register buttons
    */
    private fun showLogoutView() {
        loggedInView.visibility = View.GONE
        logoutView.visibility = View.VISIBLE
        // Saves the logged-out flag as well, so the state persists whether logout came from the
        // menu, from an API error or from cookie expiry.
        homeViewModel.dataManager.sharedPrefsService.setBooleanValue("is_user_logged_in", false)
        updateMoreItemList()
    }

    /*
        Show Username and balance
    */
    private fun showLoggedInView() {
        // Loads user info into the view model before updateLoggedInUI reads the name getters, then
        // fetches a fresh balance.
        homeViewModel.setUserInfo()
        loggedInView.visibility = View.VISIBLE
        logoutView.visibility = View.GONE
        updateMoreItemList()
        updateLoggedInUI()
        refreshBalance()
    }

    private fun updateLoggedInUI() {
        // Leaves the previous text unchanged when a getter's string contains "null" in any case,
        // such as "Null" or "null Smith".
        if(!homeViewModel.getUserNamePrefix().contains("null",true)) {
            tvUserNamePrefix.text = homeViewModel.getUserNamePrefix()
        }
        if(!homeViewModel.getFirstNameLastName().contains("null",true)) {
            tvUserName.text = homeViewModel.getFirstNameLastName()
        }
    }

    /* Method get more items from view model and update list */
    private fun updateMoreItemList() {
        mMoreAdapter.setMoreContentList(homeViewModel.getMoreContentList())
        mMoreAdapter.notifyDataSetChanged()
    }

    /*
        Open settings for notification
    */
    private fun gotoNotificationSetting() {
        // Both branches use the same action. From API 26 (Android 8.0) the package goes in
        // EXTRA_APP_PACKAGE; below that it is sent as the "app_package" and "app_uid" extras. The
        // package name is fixed here, and the result returns to onActivityResult under
        // NOTIFICATION_APP_SETTING_REQUEST_CODE.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.torralix.bets.app")
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", "com.torralix.bets.app")
            intent.putExtra("app_uid", context!!.applicationInfo.uid)
        }
        startActivityForResult(intent, NOTIFICATION_APP_SETTING_REQUEST_CODE)
    }

    private fun showRateAppDialog(context: Context) {}

}
