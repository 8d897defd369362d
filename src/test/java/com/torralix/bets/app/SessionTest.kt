/*
 * Drives the session through HomeActivity: logging in through the login page's web bridge, logging
 * out from the More tab, and a logout that the Home page reports through its bridge. Fragments are
 * looked up by tag; these tests use 1 for the home page and 5 for the login page. Each outcome is
 * checked in shared preferences, in the push connector's user, in toolbar visibility and in the
 * intents that Home starts. logInThroughLoginPage sets the session cookie before it calls the
 * bridge's onLoginSuccess, in the order a page that logs in would leave them.
 */
package com.torralix.bets.app

import android.content.pm.PermissionInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.torralix.bets.app.ui.feature.home.HomeActivity
import ie.imobile.extremepush.PushConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in, log out, and a logout the web page reports. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * The non-null assertion makes a missing fragment throw right here instead of in a later
     * check.
     */
    private fun HomeActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!

    /** Opens the login page from the toolbar and logs in there as the page would. */
    private fun logInThroughLoginPage(home: HomeActivity, email: String) {
        home.findViewById<View>(R.id.btnLogin).performClick()
        // The login fragment is only looked up after this step, once the click's queued work has
        // run.
        AppTestSupport.runDelayed(0)
        val login = home.fragment("5")
        assertTrue(login.isVisible)
        val webView = login.requireView().findViewById<WebView>(R.id.webViewLogin)
        assertEquals("https://portal.example/login/", shadowOf(webView).lastLoadedUrl)
        // A link to another site is taken over, so it never loads inside the login web view.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://ads.elsewhere.example/")))
        AppTestSupport.setSessionCookie()
        // The email passed in decides whether the location check follows the login.
        AppTestSupport.bridge(webView).onLoginSuccess(AppTestSupport.loginResponse(email = email))
        AppTestSupport.runDelayed(0)
    }

    @Test
    fun loginSetsUpTheSessionAndChecksLocation() {
        val home = AppTestSupport.launchHome()
        logInThroughLoginPage(home, AppTestSupport.ANN_EMAIL)

        val prefs = AppTestSupport.prefs()
        assertTrue(prefs.getBoolean("is_user_logged_in", false))
        // Login stores the customer id and the 7-day review interval that the rating tests start
        // from.
        assertEquals("1001", prefs.getString("customer_id", ""))
        assertEquals(7, prefs.getInt("in_app_review_date_interval", 0))
        // The push connector's user is set to the same customer id.
        assertEquals("1001", PushConnector.mPushConnector.user)
        assertTrue(home.fragment("1").isVisible)
        assertFalse(home.findViewById<View>(R.id.btnLogin).isShown)
        // Not whitelisted: the location check asks for the permission
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.isNotEmpty())
        // The balance arrives later, so the test waits until the text starts with the dollar sign
        // of the US currency format.
        AppTestSupport.waitUntil("the balance after login") {
            home.findViewById<TextView>(R.id.txtBalance).text.startsWith("$")
        }
    }

    @Test
    fun whitelistedUserLogsInWithoutLocationCheck() {
        val home = AppTestSupport.launchHome()
        // The first whitelisted address from the build config gets in without any permission
        // request.
        logInThroughLoginPage(home, BuildConfig.WHITELIST_USERS[0])
        assertTrue(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
        assertNull(shadowOf(home).lastRequestedPermission)
    }

    @Test
    fun logoutFromMoreClearsTheSession() {
        AppTestSupport.signIn()
        val home = AppTestSupport.launchHome()
        // Tab index 3 is More, and the logout row is found by its title string.
        home.changeTab(3)
        AppTestSupport.runDelayed(0)
        moreRow(home, home.getString(R.string.logout_screen)).findViewById<View>(R.id.tvMoreTitleItem).performClick()
        AppTestSupport.runDelayed(0)

        assertFalse(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
        // After logout, the stored SSO preference no longer holds the signed-in token.
        assertFalse(AppTestSupport.prefs().getString("pref_drf_sso_auth", "")!!.contains(AppTestSupport.ANN_TOKEN))
        assertTrue(home.fragment("1").isVisible)
        assertTrue(home.findViewById<View>(R.id.btnLogin).isShown)
    }

    @Test
    fun pageReportedLogoutExpiresSessionAndRestartsHome() {
        AppTestSupport.signIn()
        val home = AppTestSupport.launchHome()
        val webView = home.fragment("1").requireView().findViewById<WebView>(R.id.webViewHome)
        // This logout is reported by the page through the bridge, not started by the app.
        AppTestSupport.bridge(webView).onUserLoggedOut()
        AppTestSupport.runDelayed(0)

        assertEquals(home.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast())
        assertFalse(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
        // Home restarts itself with CLEAR_TASK set, which clears the task's existing activities.
        val restart = AppTestSupport.nextStarted(home)!!
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Only apps signed like this one may send the logout that restarts Home
        val logout = shadowOf(home.application).registeredReceivers.single { it.intentFilter.hasAction("session_expired_event") }
        // Signature protection limits the broadcast's senders to apps signed with the same
        // certificate.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, home.packageManager.getPermissionInfo(logout.broadcastPermission, 0).protectionLevel)
    }
}
