/*
 * Exercises WebViewActivity, which shows a page under a title and decides for each link whether to
 * load it, dial, mail or hand it to the browser. It also covers the funding flow, in which the
 * page's bridge asks for Plaid and the linked account adds money to the balance at the test
 * backend. openPage builds the activity from the web_url and page_title extras and an optional
 * open_from extra. linkBank calls onNavigateToPlaid on the bridge and then completes the link with
 * the same token. The Plaid screen is driven through its result intents, and the last test cuts
 * connectivity through the ConnectivityManager shadow's callbacks and restores it in finally.
 */
package com.torralix.bets.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.plaid.link.OpenPlaidLink
import com.torralix.bets.app.ui.feature.plaid.PlaidActivity
import com.torralix.bets.app.ui.feature.register.RegisterActivity
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The in-app browser, Plaid funding, the Plaid screen and connectivity. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private fun openPage(url: String, title: String, from: String? = null): WebViewActivity {
        // Called only for its effect, before the activity is built; the result is not used.
        AppTestSupport.backend()
        val intent = Intent().putExtra("web_url", url).putExtra("page_title", title)
        if (from != null) intent.putExtra("open_from", from)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun linkBank(page: WebViewActivity, amount: String) {
        // The amount and the token go through the page's bridge, and the link must be completed
        // with the same token.
        AppTestSupport.bridge(page.findViewById(R.id.webViewCommon)).onNavigateToPlaid(amount, "link-sandbox-x")
        AppTestSupport.linkBankAccount(page, "link-sandbox-x")
    }

    @Test
    fun pageShowsTitleAndHandsPhoneAndMailLinksOn() {
        val page = openPage("https://www.racing.example/about_privacy?isIosApp=true", "Privacy Policy")
        val webView = page.findViewById<WebView>(R.id.webViewCommon)
        assertEquals("Privacy Policy", page.findViewById<TextView>(R.id.tvTitleWebView).text)
        assertEquals("https://www.racing.example/about_privacy?isIosApp=true", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // A tel link is taken over and starts a dial intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("tel:18005550100")))
        assertEquals(Intent.ACTION_DIAL, AppTestSupport.nextStarted(page)!!.action)
        assertTrue(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("mailto:help@torralix.example")))
        // With no mail app installed the mail link is still taken over, but a toast is shown in
        // place of an activity start.
        assertEquals(page.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast())
        AppTestSupport.installMailApp()
        assertTrue(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("mailto:help@torralix.example")))
        assertEquals(Intent.ACTION_SENDTO, AppTestSupport.nextStarted(page)!!.action)
        // These two links return false, so the web view loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://www.racing.example/next")))
        assertFalse(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://app.racing.example/roi")))
        // Another site's page would get the bridge: the browser shows it
        assertTrue(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://ads.elsewhere.example/")))
        assertEquals("https://ads.elsewhere.example/", AppTestSupport.nextStarted(page)!!.dataString)

        page.findViewById<View>(R.id.btnBackWebView).performClick()
        assertTrue(page.isFinishing)
        // When opened from the survey dialog, the page hides its back button.
        assertFalse(openPage("http://www.racing.example/register/survey", "Survey", "survey_dialog")
            .findViewById<View>(R.id.btnBackWebView).isShown)
    }

    @Test
    fun plaidLinkFundsTheAccountAndShowsTheAmount() {
        AppTestSupport.signIn()
        // The account object is read live from the backend data, so the same reference shows the
        // balance after funding.
        val account = AppTestSupport.backend().data.getAsJsonArray("accounts")[0].asJsonObject
        val before = BigDecimal(account["balance"].asString)
        val page = openPage("https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=x", "Deposit")
        linkBank(page, "25.00")
        AppTestSupport.waitUntil("the funding result") { page.findViewById<View>(R.id.successLayout).isShown }
        // The success text uses the same US currency format as the balance.
        assertEquals("The amount of $25.00 has been deposited to your account.",
            page.findViewById<TextView>(R.id.txtAmountMsg).text)
        // BigDecimal compares the sum exactly: the earlier balance plus 25.00, with no
        // floating-point rounding.
        assertEquals(before.add(BigDecimal("25.00")), BigDecimal(account["balance"].asString))
        page.findViewById<View>(R.id.imgCross).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun refusedFundingShowsTheBackendsMessage() {
        // Nobody is signed in here, and the backend's refusal text is shown as it is.
        val page = openPage("https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=x", "Deposit")
        linkBank(page, "25.00")
        AppTestSupport.waitUntil("the refusal") { page.findViewById<View>(R.id.failLayout).isShown }
        assertEquals("Your session has ended. Please log in again.", page.findViewById<TextView>(R.id.txtErrorMsg).text)
        // Review info returns from the fail screen to the web page.
        page.findViewById<View>(R.id.btnReviewInfo).performClick()
        assertTrue(page.findViewById<View>(R.id.webViewCommon).isShown)
    }

    /** A funding request that fails without a message ends on the fail screen, here and on the register page. */
    @Test
    fun fundingErrorWithoutMessageShowsTheFailScreen() {
        val page = openPage("https://funding.racing.example/#/?quickDepositIframe&isAndroidApp=x", "Deposit")
        // failingWithoutMessage makes the funding call fail with no message, so the error text
        // ends up empty.
        AppTestSupport.failingWithoutMessage { linkBank(page, "25.00") }
        AppTestSupport.waitUntil("the fail screen") { page.findViewById<View>(R.id.failLayout).isShown }
        assertEquals("", page.findViewById<TextView>(R.id.txtErrorMsg).text.toString())

        val register = Robolectric.buildActivity(RegisterActivity::class.java, Intent().putExtra("ZIP_CODE", "10001")).setup().get()
        // The register page's bridge sits on its webViewHome view and starts the same Plaid flow.
        AppTestSupport.bridge(register.findViewById(R.id.webViewHome)).onNavigateToPlaid("15.00", "link-token-1")
        AppTestSupport.failingWithoutMessage { AppTestSupport.linkBankAccount(register, "link-token-1") }
        AppTestSupport.waitUntil("the register page's fail screen") { register.findViewById<View>(R.id.failLayout).isShown }
    }

    @Test
    fun plaidScreenFetchesALinkTokenAndShowsTheOutcome() {
        AppTestSupport.backend()
        val plaid = Robolectric.buildActivity(PlaidActivity::class.java).setup().get()
        // The button fetches a link token first, and the Plaid activity starts only once the token
        // has arrived.
        plaid.findViewById<View>(R.id.open_link).performClick()
        AppTestSupport.waitUntil("the link token") { shadowOf(plaid).peekNextStartedActivityForResult() != null }
        // peek leaves the started activity in the queue, so the link can still be completed with
        // it below.
        val token = shadowOf(plaid).peekNextStartedActivityForResult().intent.getStringExtra(OpenPlaidLink.EXTRA_LINK_TOKEN)!!
        assertTrue(token, token.startsWith("link-sandbox-"))
        AppTestSupport.linkBankAccount(plaid, token)
        val tokenText = plaid.findViewById<TextView>(R.id.public_token_result)
        val resultText = plaid.findViewById<TextView>(R.id.result).text.toString()
        // The public token is shown on its own, and the result text names both the account and the
        // session.
        assertEquals("public-sandbox-1", tokenText.text.toString())
        assertTrue(resultText, resultText.contains("acc-1") && resultText.contains("session-1"))

        plaid.findViewById<View>(R.id.open_link).performClick()
        AppTestSupport.waitUntil("a second link token") { shadowOf(plaid).peekNextStartedActivityForResult() != null }
        val link = shadowOf(plaid).nextStartedActivityForResult
        // A cancelled result shows the no-account message and clears the token text left from the
        // first link.
        shadowOf(plaid).receiveResult(link.intent, Activity.RESULT_CANCELED, null)
        assertEquals(plaid.getString(R.string.plaid_no_account_linked), plaid.findViewById<TextView>(R.id.result).text.toString())
        assertEquals("", tokenText.text.toString())
    }

    @Test
    fun offlinePageOpenShowsOfflineToast() {
        val home = AppTestSupport.launchHome()
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback list is read once, so the same callbacks hear both the loss and the
        // restore.
        val callbacks = shadowOf(connectivity).networkCallbacks
        try {
            callbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
            home.findViewById<View>(R.id.depositBox1).performClick()
            assertEquals(home.getString(R.string.offline), ShadowToast.getTextOfLatestToast())
            // While offline, the deposit box shows a toast and no page opens.
            assertEquals(null, AppTestSupport.nextStarted(home))
        } finally {
            // Connectivity is restored in finally, so a failed assertion does not leave the app
            // offline.
            callbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        }
        home.findViewById<View>(R.id.depositBox1).performClick()
        // Once online again, the same click opens WebViewActivity.
        assertEquals(WebViewActivity::class.java.name, AppTestSupport.nextStarted(home)!!.component!!.className)
    }
}
