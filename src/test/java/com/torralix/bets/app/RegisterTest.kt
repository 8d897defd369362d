/*
 * Tests for registration. The Register button on Home opens the dialog fragment tagged
 * "zip_dialog", and enterZip types a zip and presses Next. Depending on the zip, the app starts
 * RegisterActivity with a ZIP_CODE extra, shows a message in the dialog, or adds
 * "invalid_zip_dialog". RegisterActivity is built from the started intent, and bridge calls stand
 * in for its page. Leaving the page, by back or by the close cross, finishes it with result code
 * 10001.
 */
package com.torralix.bets.app

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torralix.bets.app.ui.feature.dialog.InvalidZipDialogFragment
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.register.RegisterActivity
import com.torralix.bets.app.ui.feature.webview.WebViewActivity
import ie.imobile.extremepush.PushConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Registration with its zip check, the invalid-zip dialog, and the register page's funding screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /**
     * The cast fails the test if no fragment is tagged "zip_dialog".
     */
    private fun HomeActivity.zipDialog() = supportFragmentManager.findFragmentByTag("zip_dialog") as DialogFragment

    private fun enterZip(home: HomeActivity, zip: String): DialogFragment {
        home.findViewById<View>(R.id.btnRegister).performClick()
        // The dialog fragment is added by posted work, so this must run before the lookup below.
        AppTestSupport.runDelayed(0)
        val dialog = home.zipDialog()
        // The same dialog is returned so a test can enter further zips into it without reopening
        // it.
        dialog.requireView().findViewById<EditText>(R.id.editZipCode).setText(zip)
        dialog.requireView().findViewById<View>(R.id.btnNext).performClick()
        return dialog
    }

    @Test
    fun eligibleZipOpensRegistrationThatLogsIn() {
        val home = AppTestSupport.launchHome()
        enterZip(home, "10001")
        lateinit var started: Intent
        // The zip is checked asynchronously, so the wait polls for a started activity and keeps
        // the intent in started.
        AppTestSupport.waitUntil("the registration page") {
            AppTestSupport.nextStarted(home)?.also { started = it } != null
        }
        assertEquals(RegisterActivity::class.java.name, started.component!!.className)
        assertEquals("10001", started.getStringExtra("ZIP_CODE"))

        val register = Robolectric.buildActivity(RegisterActivity::class.java, started).setup().get()
        AppTestSupport.runDelayed(0)
        assertEquals(register.getString(R.string.register), register.findViewById<TextView>(R.id.tvTitleWebView).text.toString())
        val webView = register.findViewById<WebView>(R.id.webViewHome)
        // The registration URL ends with the entered zip as &zipCode=10001.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("&zipCode=10001"))
        val client = shadowOf(webView).webViewClient
        // The funding host stays in the web view, while another host is taken out of it.
        assertFalse(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://funding.wagerhub.example/#/")))
        assertTrue(client.shouldOverrideUrlLoading(webView, AppTestSupport.pageLink("https://ads.elsewhere.example/")))
        // A successful registration for user 1003 signs in, stores "1003" as customer_id and adds
        // the Register tag.
        AppTestSupport.bridge(webView).onRegisterSuccess(AppTestSupport.loginResponse(userId = 1003))
        assertTrue(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
        assertEquals("1003", AppTestSupport.prefs().getString("customer_id", ""))
        assertTrue(PushConnector.mPushConnector.tags.containsKey("Register"))

        // Back on the register page finishes it with result code 10001.
        register.onBackPressed()
        assertTrue(register.isFinishing)
        assertEquals(10001, shadowOf(register).resultCode)
    }

    /** The dialog's answers for a short, an unknown and a restricted zip. */
    @Test
    fun zipRulesAndInvalidZipDialog() {
        val home = AppTestSupport.launchHome()
        // "123" is too short and gets message 2. "99999" is checked but unknown and gets message
        // 1. "85001" is restricted and opens the invalid-zip dialog.
        val dialog = enterZip(home, "123")
        AppTestSupport.waitUntil("the short-zip message") {
            shownTexts(dialog.dialog!!.window!!.decorView).contains(home.getString(R.string.invalid_zipcode_message_2))
        }

        dialog.requireView().findViewById<EditText>(R.id.editZipCode).setText("99999")
        dialog.requireView().findViewById<View>(R.id.btnNext).performClick()
        AppTestSupport.waitUntil("the unknown-zip message") {
            shownTexts(dialog.dialog!!.window!!.decorView).contains(home.getString(R.string.invalid_zipcoode_message_1))
        }

        dialog.requireView().findViewById<EditText>(R.id.editZipCode).setText("85001")
        dialog.requireView().findViewById<View>(R.id.btnNext).performClick()
        AppTestSupport.waitUntil("the invalid-zip dialog") {
            home.supportFragmentManager.findFragmentByTag("invalid_zip_dialog") != null
        }
        // The refused zip is recorded under the Zip_Code_Failure tag.
        assertEquals("85001", PushConnector.mPushConnector.tags["Zip_Code_Failure"])
        val invalid = home.supportFragmentManager.findFragmentByTag("invalid_zip_dialog") as InvalidZipDialogFragment
        // The entries button starts a web view activity whose title is the entries_url string.
        invalid.requireView().findViewById<View>(R.id.btnEntries).performClick()
        AppTestSupport.runDelayed(0)
        val entries = AppTestSupport.nextStarted(home)!!
        assertEquals(WebViewActivity::class.java.name, entries.component!!.className)
        assertEquals(home.getString(R.string.entries_url), entries.getStringExtra("page_title"))
    }

    @Test
    fun plaidFundingOnRegisterPageShowsResultAndCloses() {
        // Called for its side effect only, so the backend exists before RegisterActivity is built
        // directly.
        AppTestSupport.backend()
        val register = Robolectric.buildActivity(RegisterActivity::class.java,
            Intent().putExtra("ZIP_CODE", "10001")).setup().get()
        AppTestSupport.runDelayed(0)
        val page = AppTestSupport.bridge(register.findViewById(R.id.webViewHome))
        // The session cookie is set before onRegisterSuccess, which happens in that order on the
        // real page.
        AppTestSupport.setSessionCookie()
        page.onRegisterSuccess(AppTestSupport.loginResponse())
        // The funding amount "15.00" and the link token are passed. linkBankAccount must complete
        // with the same token for the success layout to appear.
        page.onNavigateToPlaid("15.00", "link-token-1")
        AppTestSupport.linkBankAccount(register, "link-token-1")
        AppTestSupport.waitUntil("the funding result") { register.findViewById<View>(R.id.successLayout).isShown }

        // The close cross on the funding result finishes the page with the same 10001 as back
        // does.
        register.findViewById<View>(R.id.imgCross).performClick()
        assertTrue(register.isFinishing)
        assertEquals(10001, shadowOf(register).resultCode)
    }
}
