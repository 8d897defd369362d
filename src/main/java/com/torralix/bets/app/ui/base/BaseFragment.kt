/*
 * Base for Dagger-injected fragments that ties each screen to its view model and gates betting on
 * the user's location. A location permission request leads to onRequestPermissionsResult, then
 * checkPermissions, which turns the last known location into a postal code stored under
 * "zip_code". checkBettingAvailability then asks the view model, and the LiveData reply may open
 * the restriction dialog. showAlertDialog serves both the permission prompts and that dialog, and
 * it chooses what its right button does from that button's label. Many failure paths call logout,
 * so setLogoutListener must run before any of them, and helpers that use baseActivity need the
 * host to be a BaseActivity.
 */
package com.torralix.bets.app.ui.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.feature.home.ZipCodeResponse
import com.torralix.bets.app.utils.LocationUtils
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import java.util.Locale
import org.json.JSONObject

/**
 * V is the view model type the subclass returns from getViewModel. The base calls getViewModel
 * each time it needs session, prefs or availability work.
 */
abstract class BaseFragment<V : BaseViewModel<*>> : DaggerFragment() {

    private var mRootView: View? = null
    private var mViewModel: V? = null
    private val PERMISSION_REQUEST_CODE: Int = 1001
    private val APP_SETTINGS_REQUEST_CODE: Int = 1002
    /**
     * Reacts to availability replies. A null reply, which the view model posts when the request
     * fails, is ignored. A postal code that does not exist or is restricted opens a dialog whose
     * only visible button logs out, because showAlertDialog hides the right button when it is
     * labelled open_website.
     */
    private val zipCodeResponse: Observer<ZipCodeResponse?> = Observer { response ->
        response?.let {
            if (!response.exists || response.restricted) {
                showAlertDialog(getString(R.string.login_restricted),
                    getString(R.string.restricted_description),
                    getString(R.string.ok),
                    getString(R.string.open_website))
            }
        }
    }

    /**
     * Set only in onAttach and only when the host is a BaseActivity. In any other host it stays
     * null, and the delegating helpers below then do nothing.
     */
    var baseActivity: BaseActivity<*>? = null
        private set
    /**
     * Must be set through setLogoutListener before logout runs, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mLogoutListener: LogoutListener

    abstract fun getViewModel(): V


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are available before
        // getViewModel is called below.
        performDependencyInjection()
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
        // Any of the fragments that needs an action bar, should provide it's
        // onCreateOptionsMenu implementations

        setHasOptionsMenu(false)
        // The fragment is the lifecycle owner here, so replies are delivered only while it is at
        // least started, and the observer is removed on destroy.
        getViewModel().getZipCodeObserver().observe(this, zipCodeResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*>) {
            this.baseActivity = context
            context.onFragmentAttached()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Coming back from the app settings screen asks again for fine location, whatever the result
     * code. The grant or denial then flows through onRequestPermissionsResult again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == APP_SETTINGS_REQUEST_CODE) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Yields false when the fragment is not attached to a BaseActivity.
     */
    fun isNetworkConnected(): Boolean =
        baseActivity?.let {
            baseActivity?.isNetworkConnected()
        } ?: false

    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            // Needs an attached BaseActivity, because the !! throws otherwise.
            val imm = baseActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    fun openActivityOnTokenExpire() {
        baseActivity?.openActivityOnTokenExpire()
    }

    private fun performDependencyInjection() {
        AndroidSupportInjection.inject(this)
    }

    interface Callback {
        fun onFragmentAttached()

        fun onFragmentDetached(tag: String)
    }

    /**
     * Builds a custom dialog that cannot be cancelled, so the user must press a button. The left
     * button always logs out. The right button acts by its label: open_website hides it,
     * go_to_settings opens this app's details page for a result handled in onActivityResult, and
     * any other label asks again for fine location.
     */
    fun showAlertDialog(title: String, body: String, btnLeft: String, btnRight: String) {
        val permissionDialog = Dialog(requireContext())
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog.window?.let {
            permissionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        permissionDialog.setCancelable(false)
        permissionDialog.setCanceledOnTouchOutside(false)
        permissionDialog.setContentView(R.layout.dialog_alert_permission)

        val titleView = permissionDialog.findViewById<TextView>(R.id.alertTitle)
        val bodyView = permissionDialog.findViewById<TextView>(R.id.bodyTxt)
        val btnLeftView = permissionDialog.findViewById<Button>(R.id.btnLeft)
        val btnRightView = permissionDialog.findViewById<Button>(R.id.btnRight)

        titleView.text = title
        bodyView.text = body
        btnLeftView.text = btnLeft
        btnRightView.text = btnRight

        if (btnRight == getString(R.string.open_website)) {
            btnRightView.visibility = View.GONE
        }
        btnLeftView.setOnClickListener {
            logout()
            permissionDialog.dismiss()
        }

        btnRightView.setOnClickListener {
            if (btnRight == getString(R.string.open_website)) {
                logout()
                val defaultBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://racing-wagers.example/"))
                startActivity(defaultBrowser)
            } else if (btnRight == getString(R.string.go_to_settings)) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSION_REQUEST_CODE
                )
            }

            permissionDialog.dismiss()
        }
        permissionDialog.show()
    }

    fun checkPermissions() {
        // Passes the last known location from LocationUtils to locationCallback, which may receive
        // null.
        LocationUtils.getLastLocation(requireContext()) {
            locationCallback(it)
        }
    }

    /**
     * Geocodes the fix to one address and stores its postal code. A null location, an empty
     * address list, a missing postal code (through zipCode!!) or a geocoder error all end in
     * logout and a toast, because the catch covers every exception in the try.
     */
    private fun locationCallback(bestLocation: Location?) {
        if (bestLocation != null) {
            try {
                val gcd = Geocoder(requireContext(), Locale.getDefault())
                val addresses = gcd.getFromLocation(bestLocation.latitude,
                    bestLocation.longitude, 1)

                val zipCode = addresses?.get(0)?.postalCode
                getViewModel().dataManager.getSharedPrefsService().setStringValue("zip_code", zipCode!!)
                checkBettingAvailability()
            } catch (e: Exception) {
                logout()
                Toast.makeText(requireContext(), getString(R.string.location_error), Toast.LENGTH_SHORT).show()
            }
        } else {
            logout()
            Toast.makeText(requireContext(), getString(R.string.location_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Picks the most accurate last known fix among the enabled providers, where a lower accuracy
     * value means a tighter fix; for example, fixes of 5 m and 30 m keep the 5 m one. Without the
     * permission it only requests it, and a grant then leads to checkPermissions, not back here.
     */
    fun oldCheckPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = lm.getProviders(true)
            var l: Location? = null

            val iterator = providers.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next()
                val location = lm.getLastKnownLocation(provider)
                if (location == null) {
                    continue
                }
                if (l == null || location.accuracy < l.accuracy) {
                    l = location
                }
            }

            if (l != null) {
                try {
                    val gcd = Geocoder(requireContext(), Locale.getDefault())
                    val addresses = gcd.getFromLocation(l.latitude,
                        l.longitude, 1)

                    val zipCode = addresses?.get(0)?.postalCode
                    getViewModel().dataManager.getSharedPrefsService().setStringValue("zip_code", zipCode!!)
                    checkBettingAvailability()
                } catch (e: Exception) {
                    logout()
                    Toast.makeText(requireContext(), getString(R.string.location_error), Toast.LENGTH_SHORT).show()
                }
            } else {
                logout()
                Toast.makeText(requireContext(), getString(R.string.location_error), Toast.LENGTH_SHORT).show()
            }
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Only the first grant result is read. On denial, a true rationale flag shows a dialog whose
     * OK button asks again. A false flag, which usually means the user chose not to be asked
     * again, labels the right button go_to_settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissions()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val dialogTitle = getString(R.string.location_access)
                val dialogBody = getString(R.string.location_access_desc)
                val dialogBtnLeft = getString(R.string.cancel)
                val dialogBtnRight = getString(R.string.ok)

                showAlertDialog(dialogTitle, dialogBody, dialogBtnLeft, dialogBtnRight)
            } else {
                val dialogTitle = getString(R.string.location_access)
                val dialogBody = getString(R.string.location_access_desc)
                val dialogBtnLeft = getString(R.string.cancel)
                val dialogBtnRight = getString(R.string.go_to_settings)

                showAlertDialog(dialogTitle, dialogBody, dialogBtnLeft, dialogBtnRight)
            }
        }
    }

    fun setLogoutListener(logoutListener: LogoutListener) {
        mLogoutListener = logoutListener
    }

    /**
     * Clears cookies through the view model, then clears prefs, then notifies the listener. Prefs
     * are also cleared again in clearSession's asynchronous callback.
     */
    fun logout() {
        getViewModel().clearSession()
        getViewModel().dataManager.getSharedPrefsService().clearAllSharedPref()
        mLogoutListener.onLogout()
    }

    /**
     * Asks the server only when a postal code is stored and the logged-in user is not whitelisted.
     * The result reaches zipCodeResponse through the view model's LiveData.
     */
    fun checkBettingAvailability() {
        val zipCode = getViewModel().dataManager.getSharedPrefsService().getStringValue("zip_code")
        if (zipCode.isNotEmpty() && !byPassLocationCheck(getViewModel().dataManager.getSharedPrefsService().getStringValue("login_response"))) {
            getViewModel().getBetsAvailability(zipCode)
        }
    }

    /**
     * Reads the email at drfUserResponse.drfUser.email in the stored login JSON and returns true
     * if BuildConfig.WHITELIST_USERS contains it. Any parse failure returns false, and an empty
     * stored response also logs out.
     */
    fun byPassLocationCheck(message: String): Boolean {
        return try {
            val userInfo = JSONObject(message)
                .getJSONObject("drfUserResponse")
                .getJSONObject("drfUser")

            val email = userInfo.getString("email")

            if (BuildConfig.WHITELIST_USERS.contains(email)) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            if (message.isEmpty()) {
                logout()
            }
            false
        }
    }

    fun setPullToRefreshColor(plView: SwipeRefreshLayout) {
        // From API 23 the getColor overload that takes a theme is used, since the single-argument
        // form is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            plView.setColorSchemeColors(resources.getColor(R.color.colorAccent, null))
        } else {
            plView.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        }
    }

    /**
     * Catches any failure to start the intent, such as no matching activity, and shows a toast
     * instead of crashing.
     */
    fun safeLaunch(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity as Context, "No browser found", Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Notified last inside logout, after the session and prefs are cleared.
     */
    interface LogoutListener {
        fun onLogout()
    }
}
