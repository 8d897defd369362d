/*
 * Tests for the More tab, which moreController opens by calling changeTab(3) on a Home activity
 * and running the posted switch; the tab's fragment is then found by tag "4". Signed-in tests call
 * signIn before the activity is built, so More shows the stored user. The controller is returned
 * when a test needs to drive the lifecycle, as the deposit test does with pause and resume, and
 * openMore is used otherwise.
 */
package com.torralix.bets.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The More tab: deposit, withdraw, the notification setting and reporting a problem. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    private fun openMore(signedIn: Boolean): HomeActivity = moreController(signedIn).get()

    /**
     * signIn has to run before homeController, because the sign-in state must already be stored
     * when the activity starts.
     */
    private fun moreController(signedIn: Boolean): ActivityController<HomeActivity> {
        if (signedIn) AppTestSupport.signIn()
        val controller = AppTestSupport.homeController()
        // Index 3 selects the More tab, and its fragment is added under tag "4".
        controller.get().changeTab(3)
        AppTestSupport.runDelayed(0)
        return controller
    }

    /**
     * The !! and requireView fail the test if More was not opened first.
     */
    private fun more(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag("4")!!.requireView()

    @Test
    fun signedInMoreShowsUserAndBalance() {
        val home = openMore(signedIn = true)
        assertTrue(more(home).findViewById<View>(R.id.loggedInView).isShown)
        // The initials are taken from the stored user's first and last names: "Ann Lee" gives
        // "AL".
        assertEquals("AL", more(home).findViewById<TextView>(R.id.tvUserNamePrefix).text)
        assertEquals("Ann Lee", more(home).findViewById<TextView>(R.id.tvUserName).text)
        more(home).findViewById<View>(R.id.btnRefreshBalance).performClick()
        // The balance text is filled in asynchronously and counts as loaded once it starts with
        // "$".
        AppTestSupport.waitUntil("the balance on More") {
            more(home).findViewById<TextView>(R.id.tvAmountValue).text.startsWith("$")
        }
        moreRow(home, home.getString(R.string.logout_screen))
    }

    @Test
    fun signedOutMoreOffersLoginAndForgotPassword() {
        val home = openMore(signedIn = false)
        assertTrue(more(home).findViewById<View>(R.id.logoutView).isShown)
        assertFalse(more(home).findViewById<View>(R.id.loggedInView).isShown)
        more(home).findViewById<View>(R.id.tvForgotPasswordLink).performClick()
        // The forgot-password link is opened as a URL instead of a screen inside the app.
        assertEquals("https://wagers.racing.example/forgot-password", AppTestSupport.nextStarted(home)!!.dataString)
        more(home).findViewById<View>(R.id.btnLogin).performClick()
        AppTestSupport.runDelayed(0)
        // Login from More shows the fragment tagged "5".
        assertTrue(home.supportFragmentManager.findFragmentByTag("5")!!.isVisible)
    }

    /** Initials and name leave out what the stored user lacks. */
    @Test
    fun initialsAndNameSkipMissingParts() {
        // With nobody signed in, both the initials and the full name are empty.
        val viewModel = AppTestSupport.launchHome().viewModel
        assertEquals("", viewModel.getUserNamePrefix())
        assertEquals("", viewModel.getFirstNameLastName())
        // An empty first name contributes nothing, and the last name's initial is upper-cased: ""
        // and "lee" give "L".
        AppTestSupport.prefs().edit().putString("pref_drf_sso_auth", """{"firstName":"","lastName":"lee"}""").commit()
        assertEquals("L", viewModel.getUserNamePrefix())
    }

    @Test
    fun freePpsOpenWithTheUsersTokenAndId() {
        val home = openMore(signedIn = true)
        moreRow(home, home.getString(R.string.free_pps)).findViewById<View>(R.id.tvMoreTitleItem).performClick()
        val url = AppTestSupport.nextStarted(home)!!.dataString!!
        // The URL is the assertion message, so a failure shows what was built.
        assertTrue(url, url.contains("token=${AppTestSupport.ANN_TOKEN}&userId=1001"))
    }

    @Test
    fun depositOpensFundingPageAndRefreshesBalanceOnReturn() {
        val controller = moreController(signedIn = true)
        val home = controller.get()
        more(home).findViewById<View>(R.id.btnDeposit).performClick()
        val deposit = AppTestSupport.nextStarted(home)!!
        assertEquals(WebViewActivity::class.java.name, deposit.component!!.className)

        // The deposit page is built from the intent More started, as the system would start it.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, deposit).setup().get()
        val loaded = shadowOf(page.findViewById<WebView>(R.id.webViewCommon)).lastLoadedUrl
        // The page appends "&AppFlyerId=" to web_url, so web_url already carries a query string.
        assertTrue(loaded, loaded.startsWith(deposit.getStringExtra("web_url") + "&AppFlyerId="))
        // The page sets a cookie on the funding URL with isPlaidAvailable=true before or while it
        // loads.
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(deposit.getStringExtra("web_url")).contains("isPlaidAvailable=true"))

        // The text is set to "stale" first, so the wait can succeed only once the balance is
        // fetched again after resume.
        home.findViewById<TextView>(R.id.txtBalance).text = "stale"
        controller.pause().resume()
        AppTestSupport.waitUntil("the refreshed balance") { home.findViewById<TextView>(R.id.txtBalance).text.startsWith("$") }
    }

    @Test
    fun withdrawOpensWithdrawPage() {
        val home = openMore(signedIn = true)
        more(home).findViewById<View>(R.id.btnWithdraw).performClick()
        val withdraw = AppTestSupport.nextStarted(home)!!
        val url = withdraw.getStringExtra("web_url")!!
        // The withdraw URL starts with the funding page's withdraw route and must not end in a
        // newline.
        assertTrue(url.startsWith("https://funding.racing.example/#/withdraw?isIosApp="))
        assertFalse(url.endsWith("\n"))
        assertEquals(home.getString(R.string.withdraw), withdraw.getStringExtra("page_title"))
    }

    @Test
    fun notificationSwitchOpensSettingsAndStoresTheAnswer() {
        val home = openMore(signedIn = false)
        val switch = moreRow(home, home.getString(R.string.notification_screen)).findViewById<Switch>(R.id.btnSwitch)
        // The switch doesn't change the setting itself; it opens the system notification settings
        // for a result.
        switch.performClick()
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.action)
        // In a new task the result would come back at once, cancelled, before the user chose
        assertEquals(0, settings.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val notifications = home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are turned off before the result is delivered, and the result code is 0
        // (cancelled). The stored false therefore has to come from the notification manager's
        // current state, since the result code carries no answer. The default of true below means
        // the false must actually be written.
        shadowOf(notifications).setNotificationsEnabled(false)
        shadowOf(home).receiveResult(settings.intent, 0, Intent())
        assertFalse(AppTestSupport.prefs().getBoolean("is_notification_enabled", true))
    }

    @Test
    fun reportProblemComposesMail() {
        val home = openMore(signedIn = false)
        val row = moreRow(home, home.getString(R.string.report_problem_screen)).findViewById<View>(R.id.tvMoreTitleItem)
        row.performClick()
        // With no mail app installed, the row only shows a toast and starts nothing.
        assertEquals(home.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast())
        assertNull(AppTestSupport.nextStarted(home))
        // Once a mail app is installed, the same row composes a SENDTO mail to the feedback
        // address.
        AppTestSupport.installMailApp()
        row.performClick()
        val mail = AppTestSupport.nextStarted(home)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(home.getString(R.string.drf_feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }
}
