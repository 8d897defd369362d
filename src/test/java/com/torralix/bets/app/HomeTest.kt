/*
 * Robolectric tests that start HomeActivity through AppTestSupport, act on it as a user, the home
 * page or the push service would, and then check views, started intents, toasts, stored
 * preferences and the push connector's recorded state. Fragments are looked up by tag: "1" holds
 * the home web view and "3" the results tab. Sign-in and preference edits come before launchHome,
 * so that state is already stored when the activity starts. Work the app posts to the main looper
 * is run with runDelayed(0), and results that arrive asynchronously are polled with waitUntil
 * before anything is asserted.
 */
package com.torralix.bets.app

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.results.ResultFragment
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import com.torralix.bets.app.utils.CommonUtils
import ie.imobile.extremepush.PushConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The Home shell, its page, its toolbar and its tutorials. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Reading selectedItemId gives the current tab, and setting it switches tabs the same way a
     * tap does.
     */
    private fun HomeActivity.tab() = findViewById<BottomNavigationView>(R.id.nav_view)
    /**
     * The !! makes a missing tag fail the test at this line rather than at a later assertion.
     */
    private fun HomeActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!
    /**
     * requireView throws unless fragment "1" has already created its view, so this works only
     * after Home is set up.
     */
    private fun HomeActivity.homeWebView() = fragment("1").requireView().findViewById<WebView>(R.id.webViewHome)
    private fun text(home: HomeActivity, id: Int) = home.findViewById<TextView>(id)

    @Test
    fun shellShowsHomeAndSwitchesTabs() {
        val home = AppTestSupport.launchHome()
        assertEquals(R.id.navigation_home, home.tab().selectedItemId)
        assertTrue(home.findViewById<View>(R.id.btnLogin).isShown)
        // The first URL the home web view loads when no link or push started the activity.
        assertEquals("https://wager-portal.example/", shadowOf(home.homeWebView()).lastLoadedUrl)

        // The switch is committed as posted work, so the runDelayed(0) below has to run before
        // visibility is checked.
        home.tab().selectedItemId = R.id.navigation_results
        AppTestSupport.runDelayed(0)
        assertTrue(home.fragment("3").isVisible)
        assertFalse(home.fragment("1").isVisible)

        // Back from the results tab returns to Home instead of finishing the activity, as the next
        // assertions show.
        home.onBackPressed()
        AppTestSupport.runDelayed(0)
        assertEquals(R.id.navigation_home, home.tab().selectedItemId)
        assertTrue(home.fragment("1").isVisible)
    }

    @Test
    fun homePageBridgeOpensDepositAndLinks() {
        val home = AppTestSupport.launchHome()
        // The bridge's methods are called directly, in place of the page calling them from script.
        val bridge = AppTestSupport.bridge(home.homeWebView())

        bridge.onDepositClick()
        // nextStarted returns null when nothing was started, so the !! also asserts that the
        // deposit click started an activity.
        val deposit = AppTestSupport.nextStarted(home)!!
        assertEquals(WebViewActivity::class.java.name, deposit.component!!.className)
        assertEquals(home.getString(R.string.deposit), deposit.getStringExtra("page_title"))

        bridge.onGetPPClick("https://www.sampleco.example/pps/SAR")
        assertEquals("https://www.sampleco.example/pps/SAR", AppTestSupport.nextStarted(home)!!.dataString)

        val client = shadowOf(home.homeWebView()).webViewClient
        // false keeps a wagering link inside the web view, while true means the app took the link
        // itself, here by starting a view of it, as the next line checks.
        assertFalse(client.shouldOverrideUrlLoading(home.homeWebView(), AppTestSupport.pageLink("https://wagering.example/wagers?trackCode=SAR")))
        assertTrue(client.shouldOverrideUrlLoading(home.homeWebView(), AppTestSupport.pageLink("https://ads.elsewhere.example/")))
        assertEquals("https://ads.elsewhere.example/", AppTestSupport.nextStarted(home)!!.dataString)

        // An empty chart argument produces only the not-available toast.
        bridge.onRaceChartClick("")
        assertEquals(home.getString(R.string.race_chart_not_available), ShadowToast.getTextOfLatestToast())

        // The default of true in the getBoolean below means the check passes only if false was
        // actually written.
        bridge.onLoginFailed("bad password")
        assertEquals(home.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppTestSupport.prefs().getBoolean("is_user_logged_in", true))
    }

    /**
     * The resource entry name is each assertion's message, so a failure names the view. The view
     * must be at least partly visible and lie within 0,0-360,640, the screen that the qualifiers
     * on the calling test set.
     */
    private fun HomeActivity.onScreen(id: Int) = Rect().also {
        assertTrue(resources.getResourceEntryName(id), findViewById<View>(id).getGlobalVisibleRect(it))
        assertTrue(resources.getResourceEntryName(id), Rect(0, 0, 360, 640).contains(it))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun signedInUserSeesBalanceFromBackend() {
        AppTestSupport.signIn()
        val home = AppTestSupport.launchHome()
        // The first entry of the backend's accounts array supplies the balance the screen is
        // expected to show.
        val account = AppTestSupport.backend().data.getAsJsonArray("accounts")[0].asJsonObject
        // The expected text is formatted with the same CommonUtils call the app uses, so the check
        // doesn't depend on currency formatting details.
        val expected = CommonUtils.getUSCurrencyFormat(account["balance"].asDouble)
        // The balance arrives from the backend asynchronously, so the test polls instead of
        // asserting at once.
        AppTestSupport.waitUntil("the balance") { text(home, R.id.txtBalance).text == expected }
        assertEquals(expected, text(home, R.id.tvAmountValue).text)
        assertTrue(home.findViewById<View>(R.id.depositBox).isShown)
        assertFalse(home.findViewById<View>(R.id.btnLogin).isShown)

        val bell = home.onScreen(R.id.notifyBell)
        val balance = home.onScreen(R.id.txtBalance)
        val refresh = home.onScreen(R.id.btnBalanceRefresh)
        val deposit = home.onScreen(R.id.depositBox)
        // Only the bell/balance, refresh/bell and refresh/deposit pairs are required not to
        // overlap.
        assertFalse(Rect.intersects(bell, balance) || Rect.intersects(refresh, bell) || Rect.intersects(refresh, deposit))
        // The edit is made under the data object's lock. BigDecimal keeps the sum exact, so for
        // example "100.50" becomes 110.50 and is stored back as "110.50".
        val newBalance = synchronized(AppTestSupport.backend().data) {
            BigDecimal(account["balance"].asString).add(BigDecimal.TEN).also { account.addProperty("balance", it.toPlainString()) }
        }
        // A click on the refresh button must fetch again, because only a fresh request can return
        // the raised balance.
        home.findViewById<View>(R.id.btnBalanceRefresh).performClick()
        AppTestSupport.waitUntil("the new balance") { text(home, R.id.txtBalance).text == CommonUtils.getUSCurrencyFormat(newBalance.toDouble()) }
    }

    @Test
    fun unknownSessionTokenShowsBalanceError() {
        AppTestSupport.signIn()
        // The stored SSO JSON now carries the token "expired", which the backend does not accept.
        AppTestSupport.prefs().edit().putString("pref_drf_sso_auth", AppTestSupport.ssoJson(token = "expired")).commit()
        val home = AppTestSupport.launchHome()
        AppTestSupport.waitUntil("the balance error") {
            ShadowToast.getTextOfLatestToast() == home.getString(R.string.balance_api_error)
        }
        // When the balance request fails, the field keeps its loading text.
        assertEquals(home.getString(R.string.loading), text(home, R.id.txtBalance).text)
    }

    @Test
    fun depositBubbleShowsOnFirstOpenAfterLoginAndDismisses() {
        AppTestSupport.signIn()
        val home = AppTestSupport.launchHome()
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        // The !! fails the test if the deposit tip is not shown on this first open after login.
        val bubble = shownTextView(content, home.getString(R.string.tap_on_deposit))!!
        (bubble.parent.parent as View).performClick()
        assertFalse(shownTexts(content).contains(home.getString(R.string.tap_on_deposit)))

        // Recreating the activity after the bubble was dismissed must not show the tip again.
        home.recreate()
        assertFalse(shownTexts(home.findViewById(android.R.id.content)).contains(home.getString(R.string.tap_on_deposit)))
    }

    @Test
    fun inboxBadgeAndDeepLinkArriveThroughThePushService() {
        val home = AppTestSupport.launchHome()
        val push = Bundle().apply {
            // KEY_XPUSH marks the message as the push service's own, so fcmShareRemoteMessage
            // handles the badge and the deep link.
            putString(PushConnector.KEY_XPUSH, "1")
            putString(PushConnector.KEY_BADGE, "12")
            putString(PushConnector.KEY_DEEPLINK, "results")
        }
        PushConnector.fcmShareRemoteMessage(home, RemoteMessage(push))
        AppTestSupport.runDelayed(0)
        // A badge of 12 is shown as "10+".
        assertEquals("10+", text(home, R.id.txtBadge).text)
        // The deep link "results" switches the bottom navigation to the results tab.
        assertEquals(R.id.navigation_results, home.tab().selectedItemId)
        assertTrue(home.fragment("3") is ResultFragment && home.fragment("3").isVisible)

        // Tapping the bell hides the badge entirely (GONE), not just its count.
        home.findViewById<View>(R.id.notifyBell).performClick()
        assertEquals(View.GONE, text(home, R.id.txtBadge).visibility)
    }

    @Test
    fun appLinkToTrackLoadsIntoHome() {
        val link = "https://wagering.example/wagers?trackCode=SAR&raceNum=3&country=USA"
        // The return value is ignored: the call is made so the backend exists before this
        // activity, which isn't started through launchHome.
        AppTestSupport.backend()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val home = controller.get()
        // An app link carrying a trackCode on the wagering host is loaded into Home unchanged.
        assertEquals(link, shadowOf(home.homeWebView()).lastLoadedUrl)

        // A trackCode on a foreign host is not followed; Home loads the wagering root instead.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/?trackCode=SAR")))
        assertEquals("https://wagering.example/", shadowOf(home.homeWebView()).lastLoadedUrl)
    }

    @Test
    fun analyticsReachPushServiceAndBackend() {
        AppTestSupport.signIn()
        // The connector's event list grows across launches, so drop(before) looks only at what
        // this launch adds.
        val before = PushConnector.mPushConnector.events.size
        val home = AppTestSupport.launchHome()
        assertTrue(PushConnector.mPushConnector.events.drop(before).contains("First_Open"))
        // The push service's user is the signed-in customer, 1001.
        assertEquals("1001", PushConnector.mPushConnector.user)

        // A wager of "60" at Saratoga sets the Place_Bet tag to the track name and also records
        // Place_Bet_Large.
        AppTestSupport.bridge(home.homeWebView()).onWagerSuccess("60", "SAR", "Saratoga")
        assertEquals("Saratoga", PushConnector.mPushConnector.tags["Place_Bet"])
        assertTrue(PushConnector.mPushConnector.events.drop(before).contains("Place_Bet_Large"))

        val account = AppTestSupport.backend().data.getAsJsonArray("accounts")[0].asJsonObject
        // The app sends the id to the backend asynchronously; the account gains an androidVersion
        // field once it has arrived.
        AppTestSupport.waitUntil("the AppsFlyer id at the backend") { account.has("androidVersion") }
    }

    @Test
    fun trackPageTutorialStepsThroughItsTips() {
        val home = AppTestSupport.launchHome()
        val page = home.fragment("1").requireView()
        val webView = home.homeWebView()
        // Finishing a race page of the wager portal starts the tutorial. Each click on the blur
        // layout advances one tip, and the third click closes it.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://wager-portal.example/wagers/SAR/3/USA/D/")
        assertTrue(page.findViewById<View>(R.id.tutorialViewOne).isShown)
        page.findViewById<View>(R.id.blurLayout).performClick()
        assertTrue(page.findViewById<View>(R.id.tutorialViewTwo).isShown)
        page.findViewById<View>(R.id.blurLayout).performClick()
        assertTrue(page.findViewById<View>(R.id.tutorialViewThree).isShown)
        page.findViewById<View>(R.id.blurLayout).performClick()
        assertFalse(page.findViewById<View>(R.id.blurLayout).isShown)

        // Another race page after the tutorial was completed does not show it again.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://wager-portal.example/wagers/SAR/4/USA/D/")
        assertFalse(page.findViewById<View>(R.id.blurLayout).isShown)
    }
}
