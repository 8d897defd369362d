/*
 * Covers Home's tabs by index and fragment tag (index 1 is My Wagers with tag 2, index 2 is
 * Results with tag 3, index 3 is More) and the two prompts Home raises: the survey and the app
 * rating. Each test sets up preferences and the session through AppTestSupport before launching
 * Home. It then waits for a dialog tag, or for API_CALL_LOCK to read false, which these tests take
 * as a finished survey check. openMoreReviewedDaysAgo stores a review date a given number of days
 * back, with the 7-day interval a fresh login stores, so the two rating tests differ only in that
 * day count.
 */
package com.torralix.bets.app

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torralix.bets.app.ui.feature.home.AppRatingDialogFragment
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.results.ResultFragment
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import com.torralix.bets.app.utils.EncodeDecodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** My Wagers, Results, the survey prompt and the rating prompt. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private fun HomeActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!

    /**
     * Formats the date that many days back as yyyy.MM.dd. daysAgo(0) is today, in the same form
     * the rating prompt is checked to store.
     */
    private fun daysAgo(days: Long) = SimpleDateFormat("yyyy.MM.dd").format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)))

    @Test
    fun myWagersShowsTheWagersPageOrTheLogin() {
        AppTestSupport.signIn()
        val home = AppTestSupport.launchHome()
        home.changeTab(1)
        AppTestSupport.runDelayed(0)
        val wagers = home.fragment("2").requireView()
        val webView = wagers.findViewById<WebView>(R.id.webViewMyWagers)
        // The tab loads the wagers page, and other sites' links are kept out of it.
        assertEquals("https://bets.racing.example/myWagers/", shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://ads.elsewhere.example/")))
        // This signed-in user sees the tutorial overlay.
        assertTrue(wagers.findViewById<View>(R.id.tutorialLayout).isShown)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        // At 40 percent loaded, the progress bar shows.
        assertTrue(wagers.findViewById<ProgressBar>(R.id.myWager_progressBar).isShown)

        // The stored session and all cookies are cleared, then the tab is left and reopened, so a
        // signed-out user lands on the login fragment with tag 5.
        AppTestSupport.setSessionCookie("")
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        home.changeTab(0)
        home.changeTab(1)
        AppTestSupport.runDelayed(0)
        assertTrue(home.fragment("5").isVisible)
    }

    @Test
    fun resultsShowsRaceResults() {
        val home = AppTestSupport.launchHome()
        home.changeTab(2)
        AppTestSupport.runDelayed(0)
        val results = home.fragment("3").requireView()
        val webView = results.findViewById<WebView>(R.id.webViewResults)
        // The Results tab loads the race results page with its query flags.
        assertEquals("https://www.racing.example/race-results?bets=true&isIosApp=true/", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertTrue(results.findViewById<ProgressBar>(R.id.result_progressBar).isShown)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        // At 100 percent the bar hides again, so progress toggles it both ways.
        assertFalse(results.findViewById<ProgressBar>(R.id.result_progressBar).isShown)
    }

    /** Closing Home destroys the My Wagers web view; a page that finishes late finds no view and is left alone. */
    @Test
    fun closingHomeReleasesWebViewsAndIgnoresLateLoads() {
        AppTestSupport.signIn()
        val controller = AppTestSupport.homeController()
        val home = controller.get()
        val webViews = listOf("2" to R.id.webViewMyWagers, "3" to R.id.webViewResults)
            .map { (tag, id) -> home.fragment(tag).requireView().findViewById<WebView>(id) }
        // Home is driven through pause and stop to destroyed, and only the My Wagers view is
        // checked for destroy.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(webViews[0]).wasDestroyCalled())
        for (webView in webViews) {
            // Late callbacks on the released views must not throw; the test passes if this loop
            // completes.
            shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
            shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        }
    }

    @Test
    fun surveyIsOfferedAfterTheBackendSaysItIsOpen() {
        AppTestSupport.signIn()
        val home = AppTestSupport.launchHome()
        home.changeTab(2)
        // Opening the Results tab starts the survey check, and the dialog arrives later.
        AppTestSupport.waitUntil("the survey dialog") { home.supportFragmentManager.findFragmentByTag("survey_dialog") != null }

        val prefs = AppTestSupport.prefs()
        // The check stores the zip and the registration date from the backend and rebuilds the SSO
        // session with hasAnsweredQuestionnaire false.
        assertEquals(10001, prefs.getInt("zip_code_survey", 0))
        assertEquals("2022-03-15", prefs.getString("registration_date", ""))
        assertTrue(prefs.getString("pref_drf_sso_auth", "")!!.contains("\"hasAnsweredQuestionnaire\":false"))
        // The lock reads false once the check is over, even though the default here is true.
        assertFalse(prefs.getBoolean("API_CALL_LOCK", true))
        // The rebuilt session goes to the site as a DRF_SSO_AUTH cookie, also as the Results tab writes it
        val sent = "DRF_SSO_AUTH=" + EncodeDecodeUtils.encodeURIComponent(prefs.getString("pref_drf_sso_auth", ""))
        // The cookie value is the URI-encoded session, so the test searches the cookie string for
        // the encoded pair.
        assertTrue(CookieManager.getInstance().getCookie("https://wagering.example/").split("; ").contains(sent))
        (home.fragment("3") as ResultFragment).cookieEdit()
        assertTrue(CookieManager.getInstance().getCookie("https://bets.racing.example/").split("; ").contains(sent))

        val survey = home.supportFragmentManager.findFragmentByTag("survey_dialog") as DialogFragment
        // Continue starts WebViewActivity with open_from set to survey_dialog.
        survey.requireView().findViewById<View>(R.id.btnContinue).performClick()
        val page = AppTestSupport.nextStarted(home)!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("survey_dialog", page.getStringExtra("open_from"))
        val surveyPage = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        // Built from that intent, the page shows Survey as its title.
        assertEquals("Survey", surveyPage.findViewById<TextView>(R.id.tvTitleWebView).text.toString())

        // The rebuilt session is read again on the next check without failing
        home.changeTab(3)
        // The second check must also release the lock, which shows the rebuilt session can be read
        // back.
        AppTestSupport.waitUntil("the second survey check") { !prefs.getBoolean("API_CALL_LOCK", true) }
    }

    /** Survey gates: an early registrant, and three "no thanks", keep the dialog away. */
    @Test
    fun surveyGates() {
        AppTestSupport.signIn()
        // A registration on the first of October falls inside the inclusive cut-off from
        // RulesTest, which keeps the survey away.
        AppTestSupport.prefs().edit().putString("registration_date", "2021-10-01 08:00").commit()
        val early = AppTestSupport.launchHome()
        early.changeTab(2)
        AppTestSupport.runDelayed(500)
        assertFalse(AppTestSupport.prefs().getBoolean("API_CALL_LOCK", false))

        // With no date and three declines stored, the check still runs and writes survey_taken,
        // yet no dialog appears.
        AppTestSupport.prefs().edit().remove("registration_date").putInt("no_thanks_count", 3).commit()
        val declined = AppTestSupport.launchHome()
        declined.changeTab(2)
        AppTestSupport.waitUntil("the survey check") { AppTestSupport.prefs().contains("survey_taken") }
        AppTestSupport.runDelayed(500)
        assertNull(declined.supportFragmentManager.findFragmentByTag("survey_dialog"))
    }

    /** A user whose review date lies [days] back, with the 7-day interval of a new login, opens More. */
    private fun openMoreReviewedDaysAgo(days: Long): HomeActivity {
        AppTestSupport.signIn()
        // The survey is marked as taken, so these tests watch the rating prompt alone.
        AppTestSupport.prefs().edit().putBoolean("survey_taken", true)
            .putString("in_app_review_date", daysAgo(days)).putInt("in_app_review_date_interval", 7).commit()
        val home = AppTestSupport.launchHome()
        home.changeTab(3)
        return home
    }

    @Test
    fun ratingDialogShowsWhenTheReviewFlowFails() {
        // Seven days back with a 7-day interval is due, so the interval counts as reached on that
        // day itself.
        val home = openMoreReviewedDaysAgo(7)
        AppTestSupport.waitUntil("the rating dialog") {
            home.supportFragmentManager.findFragmentByTag("AppRatingDialogFragment") != null
        }
        // Once the prompt has shown, the interval grows to 90 days and the review date moves to
        // today.
        assertEquals(90, AppTestSupport.prefs().getInt("in_app_review_date_interval", 0))
        assertEquals(daysAgo(0), AppTestSupport.prefs().getString("in_app_review_date", ""))

        val rating = home.supportFragmentManager.findFragmentByTag("AppRatingDialogFragment") as AppRatingDialogFragment
        // Rate now opens the store listing and then dismisses the dialog.
        rating.requireView().findViewById<View>(R.id.txtRateNow).performClick()
        assertEquals("market://details?id=com.torralix.bets.app", AppTestSupport.nextStarted(home)!!.dataString)
        AppTestSupport.runDelayed(0)
        assertNull(home.supportFragmentManager.findFragmentByTag("AppRatingDialogFragment"))
    }

    @Test
    fun ratingWaitsForTheWholeInterval() {
        // Six days back is one day short of the 7-day interval, so nothing shows and the interval
        // stays at 7.
        val home = openMoreReviewedDaysAgo(6)
        AppTestSupport.runDelayed(1000)
        assertNull(home.supportFragmentManager.findFragmentByTag("AppRatingDialogFragment"))
        assertEquals(7, AppTestSupport.prefs().getInt("in_app_review_date_interval", 0))
    }
}
