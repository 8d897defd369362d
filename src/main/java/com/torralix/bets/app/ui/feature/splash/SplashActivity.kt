/*
 * Splash screen that asks for the app's supported version range, then shows an update dialog or
 * opens Home after a delay. setupViews starts the version request and observes two LiveData values
 * from SplashViewModel. A version answer goes back to the view model, which calls showAppUpdate or
 * navigateToHome on this activity as its navigator. A notification payload can instead jump
 * straight to Home or a web link. Exit paths finish the activity, and openNextActivity's
 * isFinishing check stops a second path from opening Home again.
 */
package com.torralix.bets.app.ui.feature.splash

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import com.torralix.bets.app.R
import com.torralix.bets.app.notification.PayloadInfo
import com.torralix.bets.app.ui.base.BaseActivity
import com.torralix.bets.app.ui.feature.home.HomeActivity
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashViewModel>(), SplashNavigator {

    private val TAG = SplashActivity::class.java.name

    @Inject
    override lateinit var viewModel: SplashViewModel
        internal set

    private val splashTimeOut: Int = 3000
    private val handler = Handler()
    private var isForceUpdate: Boolean = false

    /**
     * A null value means the version request failed, so the splash goes to the delayed Home step
     * without any dialog.
     */
    private val mAppVersionResponse = Observer<AppVersionResponse?> { appVersionResponse ->
        if (appVersionResponse != null) {
            viewModel.checkForAppUpdates(appVersionResponse)
        } else {
            navigateToHome()
        }
    }

    /**
     * Null payloads are ignored, leaving navigation to the version check.
     */
    private val mPayloadInfoObserver = Observer<PayloadInfo?> { payloadInfo ->
        if (payloadInfo != null) {
            doNotificationAction(payloadInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the app is already running and the launcher starts it again, this instance is not
        // the task root; finishing it returns the user to the existing task instead of restarting
        // the splash flow.
        if (!isTaskRoot) {
            val intent: Intent = getIntent()
            val action: String? = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        setContentView(R.layout.activity_splash)
        viewModel.navigator = this

        //perform all cold-start initializations here
        if (viewModel.dataManager.getSharedPrefsService().getIntValue("is_first_app_launch") == 0) {
            viewModel.dataManager.getSharedPrefsService().setIntValue("is_first_app_launch", 1)
            viewModel.dataManager.getSharedPrefsService().setBooleanValue("is_notification_enabled", true)
        }
        // After recreation, e.g. a rotation, the force-update flag is restored from prefs. Either
        // way the version is checked, as a dialog or a pending answer goes with the old screen.
        if (savedInstanceState != null) {
            isForceUpdate = viewModel.dataManager.getSharedPrefsService().getBooleanValue("isForceUpdate")
        }
        setupViews()
    }

    override fun setupViews() {
        // The observer is registered before the payload is set; LiveData delivers the value once
        // the activity is started, so doNotificationAction runs after onCreate returns.
        viewModel.getPayloadInfo().observe(this, mPayloadInfoObserver)
        viewModel.setNotificationPayloadData(getIntent())

        // get all app launch details such as min android version number etc
        viewModel.getAppVersion()
        viewModel.getAppVersionDetails().observe(this, mAppVersionResponse)
    }

    /**
     * Home receives this activity's launch extras under "data".
     */
    override fun openNextActivity() {
        if (!isFinishing) {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.putExtra("data", intent?.extras)
            startActivity(homeIntent)
            finish()
        }
    }

    /**
     * A notification tapped while the splash is open parses the new intent's extras and fires the
     * payload observer again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.setNotificationPayloadData(intent)
    }

    /**
     * A forced update always shows the dialog; an optional one is shown only while the skip
     * preference is false, otherwise Home follows after the delay.
     */
    override fun showAppUpdate(isForceUpdate: Boolean) {
        when {
            isForceUpdate -> {
                showAppUpdateDialog(isForceUpdate)
            }
            viewModel.dataManager.getSharedPrefsService().getBooleanValue("pref_is_optional_update_skipped") -> {
                navigateToHome()
            }
            else -> {
                showAppUpdateDialog(isForceUpdate)
            }
        }
    }

    override fun navigateToHome() {
        // Home opens 3000 ms later; openNextActivity checks isFinishing, so a late callback after
        // finish does nothing, and onDestroy drops it.
        handler.postDelayed({ openNextActivity() }, splashTimeOut.toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        viewModel.onCleared()
    }

    /**
     * Saving the flag in prefs lets onCreate restore it after recreation.
     */
    private fun showAppUpdateDialog(isForceUpdate: Boolean) {
        this.isForceUpdate = isForceUpdate
        viewModel.dataManager.getSharedPrefsService().setBooleanValue("isForceUpdate", isForceUpdate)
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.new_update_available))
        // The dialog can't be cancelled and the download button navigates only for an optional
        // update, to Home under the store, so a forced update leaves no way past the splash.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(getString(R.string.download_now)) { dialog, _ ->
            if (!isForceUpdate) openNextActivity()
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torralix.bets.app")))
            } catch (ex: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.torralix.bets.app")))
            }
        }
        if (isForceUpdate) {
            alertDialog.setMessage(getString(R.string.please_update_to_latest_version))
        } else {
            alertDialog.setMessage(getString(R.string.optional_update_available))
            alertDialog.setNegativeButton(getString(R.string.skip)) { dialog, which ->
                viewModel.dataManager.getSharedPrefsService().setBooleanValue("pref_is_optional_update_skipped", true)
                openNextActivity()
            }
        }
        alertDialog.show()
    }

    /**
     * A nav containing "http" in any case opens Home and then the link on top of it; "wagerpad"
     * opens Home with the launch extras; any other value does nothing here, so the version check
     * still decides.
     */
    private fun doNotificationAction(payloadInfo: PayloadInfo) {
        if (payloadInfo.nav?.contains("http", true) == true) {
            startActivity(Intent(this, HomeActivity::class.java))
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payloadInfo.nav)))
            finish()
        } else if (payloadInfo.nav == "wagerpad") {
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.putExtra("data", intent?.extras)
            startActivity(homeIntent)
            finish()

        }
    }
}
