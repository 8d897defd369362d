/*
 * Serves as the common base for the app's Dagger-injected activities. At creation it injects
 * dependencies and registers a shared network callback, and it ties logout-alert registration to
 * the start and stop of the activity. It offers helpers for runtime permissions, the soft
 * keyboard, opening web pages in the app's web view or in the browser, dialer and mail intents,
 * and Heap user identification. It also builds a two-button alert dialog. Subclasses supply the
 * view model and may override the keyboard and token-expiry hooks, and it answers fragment attach
 * and detach callbacks with no action.
 */
package com.torralix.bets.app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.torralix.bets.app.R
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import com.torralix.bets.app.utils.LogoutAlerts
import com.torralix.bets.app.utils.NetworkCallback
import com.torralix.bets.app.utils.NetworkUtils
import com.heapanalytics.android.Heap

import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity

import java.util.HashMap

abstract class BaseActivity<V : BaseViewModel<*>> : DaggerAppCompatActivity(), BaseFragment.Callback {

    private var mViewModel: V? = null

    abstract val viewModel: V

    /**
     * Injection runs before super.onCreate so injected fields are set before the framework
     * restores fragments, and the network callback is then re-registered on every creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        performDependencyInjection()
        super.onCreate(savedInstanceState)
        checkNetworkAvailability()
    }

    /**
     * Requests the permissions only on API 23 and above.
     */
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        // Below API 23 permissions are granted at install time, so nothing is requested and no
        // permission-result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(permissions, requestCode)
    }

    fun hasPermission(permission: String): Boolean {
        // Reports true on devices below API 23 for the same reason, without querying anything.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true when every permission is already held or the device is below API 23. Otherwise
     * it requests only the missing ones and returns false, and the answer arrives later through
     * the permission-result callback with permissionRequestCode. For example, asking for camera
     * and location with camera already granted requests only location and returns false.
     */
    fun checkForPermissions(permissions: Array<String>, permissionRequestCode: Int): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val list = mutableListOf<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(this@BaseActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission)
                }
            }
            if (list.isNotEmpty()) {
                permissions.let {
                    requestPermissionsSafely(list.toTypedArray(), permissionRequestCode)
                }
                return false
            }
        }
        return true
    }

    fun performDependencyInjection() {
        AndroidInjection.inject(this)
    }

    /**
     * The default keeps the soft keyboard always visible for this window, and subclasses may
     * override it to pick another mode.
     */
    open fun setSoftInputMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    open fun showKeyboard(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks this as an implicit request, which the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun hideKeyboard() {
        // Only when a view has focus:
        currentFocus?.let { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The focused view's window token tells the input method service which window's
            // keyboard to hide, and flag 0 adds no conditions.
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * The default reaction to an expired token only closes this activity, and subclasses can
     * override it.
     */
    open fun openActivityOnTokenExpire() {
        finish()
    }

    /**
     * Uses the application context so the check keeps no reference to this activity.
     */
    fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkAvailable(applicationContext)

    override fun onFragmentAttached() {}

    override fun onFragmentDetached(tag: String) {}

    override fun onResume() {
        super.onResume()
    }

    /**
     * Registering here and unregistering in onStop pairs each start with one stop, so logout
     * alerts reach this activity only while it is visible.
     */
    override fun onStart() {
        super.onStart()
        LogoutAlerts.register(this)
    }

    override fun onStop() {
        super.onStop()
        LogoutAlerts.unregister(this)
    }

    companion object {
        /**
         * Holds the fully qualified class name for use as a log tag.
         */
        val TAG: String = BaseActivity::class.java.name
    }

    /**
     * When offline only a toast is shown and no activity starts, and the URL and title travel as
     * the "web_url" and "page_title" extras.
     */
    internal fun openWebActivity(url: String, pageTitle: String) {
        if (isNetworkConnected()) {
            var intent = Intent(this@BaseActivity, WebViewActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("page_title", pageTitle)
            startActivity(intent)
        } else
            showToast(R.string.offline)
    }

    /**
     * Works like the two-argument form and adds an "open_from" extra with the given value.
     */
    internal fun openWebActivity(url: String, pageTitle: String, openFrom: String) {
        if (isNetworkConnected()) {
            var intent = Intent(this@BaseActivity, WebViewActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("page_title", pageTitle)
            intent.putExtra("open_from", openFrom)
            startActivity(intent)
        } else
            showToast(R.string.offline)
    }

    /**
     * ACTION_DIAL only fills the number into a dialer, so no call permission is needed, and true
     * means the URL was a tel: link and was handled here.
     */
    fun launchPhoneDialer(url: String): Boolean {
        if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            startActivity(intent)
            return true
        }
        return false
    }

    fun launchMailer(url: String): Boolean {
        if (url.startsWith("mailto:")) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            // A mailto: link counts as handled even when no app can take it, and in that case the
            // user sees only a toast.
            if (intent.resolveActivity(packageManager) != null) startActivity(intent) else showToast(R.string.no_mail_app)
            return true
        }
        return false
    }

    /**
     * A page link (main frame, http or https) to a host outside the sites of [siteUrls] (a site is
     * the last two labels of a host) opens in the browser, so that no other site gets the
     * DrfAndroid bridge of the app's web views. Returns whether the link was handed on.
     */
    fun openOtherSite(request: WebResourceRequest?, vararg siteUrls: String): Boolean {
        // A null request is never handed on.
        val link = request?.url ?: return false
        val host = link.host.orEmpty()
        val ownSite = siteUrls.any {
            // Each site URL is cut to the last two labels of its host, so one with host m.foo.test
            // yields foo.test. A link host matches when it equals that site or ends in
            // ".foo.test", ignoring case, so pay.foo.test matches while barfoo.test does not.
            val site = Uri.parse(it).host.orEmpty().split(".").takeLast(2).joinToString(".")
            host.equals(site, true) || host.endsWith(".$site", true)
        }
        // Subframe loads, own-site links and non-web schemes such as tel: or mailto: stay with the
        // caller, which gets false.
        if (!request.isForMainFrame || ownSite || link.scheme !in listOf("http", "https")) return false
        startActivity(Intent(Intent.ACTION_VIEW, link))
        return true
    }

    fun launchComposeMail() {
        // Recipient, subject and body come from string resources, and without any mail app a toast
        // is shown instead.
        val mId = getString(R.string.drf_feedback_email)
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // only email apps should handle this
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mId))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.drf_email_subject))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.drf_email_description))
        }
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        } else
            showToast(R.string.no_mail_app)
    }

    fun showToast(resId: Int) {
        Toast.makeText(this@BaseActivity, getString(resId), Toast.LENGTH_LONG).show()
    }

    /**
     * Only on API 28 and above is the shared NetworkCallback.networkCallback registered, for
     * Wi-Fi, Ethernet or cellular transports.
     */
    fun checkNetworkAvailability() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val connectivityManager = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            try {
                // Unregistering first keeps repeated onCreate calls from stacking registrations of
                // the one shared callback, and the exception thrown when it is not registered yet
                // is ignored.
                connectivityManager.unregisterNetworkCallback(NetworkCallback.networkCallback)
            } catch (e: Exception) {
            }
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build(), NetworkCallback.networkCallback
            )
        }
    }

    // Called when user session expired
    fun onSessionExpired() {
        // Sets a platform cookie for the site through the WebView cookie store before the toast
        // and the logout, so later web view requests to that site carry it.
        CookieManager.getInstance().setCookie("https://bets.app.example/", "platform=drf-bets-android-app;")
        showToast(R.string.session_expired)
        LogoutAlerts.doLoggedOut(this@BaseActivity)
    }


    /**
     * Does nothing unless the user is logged in and user info is available, and then it identifies
     * the user in Heap by userId as a string.
     */
    fun setHeapMetrics(homeViewModel: HomeViewModel) {
        if (homeViewModel.isLoggedIn()) {
            homeViewModel.getUserInfo()?.let {
                val user_trackId = it.userId.toString()
                Heap.identify(user_trackId)
                // The account id is attached as a user property only when present, so an account
                // id of 42 gives the map "Bets Id" to "42".
                it.accountId?.let { accId ->
                    val accountId = accId.toString()
                    val userProperties: MutableMap<String, String> = HashMap()
                    userProperties["Bets Id"] = accountId
                    Heap.addUserProperties(userProperties)
                }
            }
        }
    }

    /**
     * Shows a dialog with the given title, body and button labels, and a button whose label is
     * empty is hidden.
     */
    fun showAlertDialog(title: String, body: String, btnLeft: String, btnRight: String) {
        var dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back-press and outside-touch cancelling are both disabled, so the dialog closes only
        // through its buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_alert_permission)


        val alertTitle = dialog.findViewById<TextView>(R.id.alertTitle)
        val bodyTxt = dialog.findViewById<TextView>(R.id.bodyTxt)
        val btnLeftTxt = dialog.findViewById<Button>(R.id.btnLeft)
        val btnRightTxt = dialog.findViewById<Button>(R.id.btnRight)

        alertTitle.text = title
        bodyTxt.text = body
        btnLeftTxt.text = btnLeft
        btnRightTxt.text = btnRight

        val onClickListener =
            View.OnClickListener { v ->
                val id: Int? = v?.id
                // The left button only dismisses the dialog, while the right one dismisses it and
                // also finishes the activity.
                when {
                    id == R.id.btnLeft -> {
                        dialog.dismiss()
                    }
                    id == R.id.btnRight -> {
                        dialog.dismiss()
                        finish()
                    }
                }
            }

        // The listener is attached only to buttons that stay visible.
        if (btnLeft.isEmpty()) btnLeftTxt.visibility = View.GONE else btnLeftTxt.setOnClickListener(onClickListener)
        if (btnRight.isEmpty()) btnRightTxt.visibility = View.GONE else btnRightTxt.setOnClickListener(onClickListener)

        dialog.show()
    }

}
