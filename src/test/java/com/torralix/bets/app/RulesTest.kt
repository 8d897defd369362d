/*
 * Checks single rules of the app's helpers, one rule per test, under Robolectric so that Intent,
 * Bundle, ActivityManager and CookieManager behave as on the platform. Most tests call
 * CommonUtils, EncodeDecodeUtils or WebUtils directly and compare the result with a fixed expected
 * value. The cookie and zip tests also launch Home through AppTestSupport and read its view model.
 * Cookies live in the shared CookieManager, and the zip test edits the test backend's data but
 * puts it back in a finally block, so later tests still see the restrictedStates entry.
 */
package com.torralix.bets.app

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import com.torralix.bets.app.utils.CommonUtils
import com.torralix.bets.app.utils.EncodeDecodeUtils
import com.torralix.bets.app.utils.WebUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the jobs rest on: dates, money, payloads, cookies, URL encoding and zip answers. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun surveyCutOffIncludesFirstOctober() {
        // The cut-off is inclusive: the last day of September and the first of October both pass,
        // and the second of October does not.
        assertTrue(CommonUtils.isRegisteredBeforeFirstOctoberOrSame("2021-09-30"))
        assertTrue(CommonUtils.isRegisteredBeforeFirstOctoberOrSame("2021-10-01"))
        assertFalse(CommonUtils.isRegisteredBeforeFirstOctoberOrSame("2021-10-02"))
    }

    @Test
    fun balanceIsShownInUsDollars() {
        // Uses a grouping comma and two decimals, so 1234.5 becomes $1,234.50, and zero still
        // shows both decimals.
        assertEquals("$1,234.50", CommonUtils.getUSCurrencyFormat(1234.5))
        assertEquals("$0.00", CommonUtils.getUSCurrencyFormat(0.0))
    }

    @Test
    fun notificationPayloadFromTapAndFromLaunchExtras() {
        // In the tap case the fields sit inside a Bundle under the data extra, not as top-level
        // extras of the Intent.
        val tap = Intent().putExtra("data", Bundle().apply {
            putString("nav", "wagerpad"); putString("trackid", "SAR"); putString("raceno", "3"); putString("countrycode", "USA")
        })
        val payload = CommonUtils.getNotificationPayload(tap)
        assertEquals(listOf("wagerpad", "SAR", "3", "USA"), listOf(payload.nav, payload.trackId, payload.raceNo, payload.countryCode))
        // A field the bundle lacks comes back as the four-letter text null, not as a Kotlin null.
        // Every field reads that way for an Intent without data or for null extras.
        assertEquals("null", payload.title)
        assertEquals("null", CommonUtils.getNotificationPayload(Intent()).nav)
        assertEquals("null", CommonUtils.getNotificationPayloadExtras(null).nav)
    }

    @Test
    fun topActivityIsNamedByItsPackage() {
        val tasks = AppTestSupport.context().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The ActivityManager shadow is given one running task so the helper has a top activity to
        // read. The helper answers with that component's package, not its class name.
        shadowOf(tasks).setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName("com.torralix.bets.app", "com.torralix.bets.app.ui.feature.home.HomeActivity")
        }))
        assertEquals("com.torralix.bets.app", CommonUtils.getTopActivityPackage(AppTestSupport.context()))
    }

    @Test
    fun uriComponentsMatchJavaScript() {
        // Space, plus, equals, braces, quote and colon are escaped while '!' stays literal, as in
        // JavaScript's encodeURIComponent. Decoding is the exact inverse, and null decodes to
        // null.
        assertEquals("a%20b!%2B%3D%7B%22x%22%3A1%7D", EncodeDecodeUtils.encodeURIComponent("a b!+={\"x\":1}"))
        assertEquals("a b!+={\"x\":1}", EncodeDecodeUtils.decodeURIComponent("a%20b!%2B%3D%7B%22x%22%3A1%7D"))
        assertNull(EncodeDecodeUtils.decodeURIComponent(null))
    }

    @Test
    fun sessionCookieIsFoundAmongOthersAndItsAbsenceMeansExpired() {
        // An earlier cookie whose name holds the session's name, and a token with '=' in it
        CookieManager.getInstance().setCookie("https://app.sampleco.example/", "OLD_DRF_SSO_AUTH=stale")
        AppTestSupport.signIn()
        // The token holds '=', so the value read back must be the whole JSON with that character
        // kept.
        AppTestSupport.setSessionCookie(AppTestSupport.ssoJson(token = "dG9rZW4="))
        val home = AppTestSupport.launchHome()
        CookieManager.getInstance().setCookie("https://app.sampleco.example/", "theme=dark")
        // Found by its exact name, although OLD_DRF_SSO_AUTH, set earlier, contains the same name
        // and theme was set after it.
        assertEquals(AppTestSupport.ssoJson(token = "dG9rZW4="), WebUtils.getSessionCookie("https://app.sampleco.example/", "DRF_SSO_AUTH"))
        assertFalse(home.viewModel.isCookieExpired())
        // A cookie name that is absent gives null.
        assertNull(WebUtils.getSessionCookie("https://app.sampleco.example/", "OTHER"))
        // Only the exact DRF_SSO_AUTH pair is dropped. The other pairs keep their order, and each
        // one ends with ';', including the last pair, which had none in the input.
        assertEquals("OLD_DRF_SSO_AUTH=1; theme=dark; b=2;",
            WebUtils.removeSSOFromCookie("OLD_DRF_SSO_AUTH=1; DRF_SSO_AUTH=x; theme=dark; b=2", "DRF_SSO_AUTH"))

        // Once every cookie is gone, the same view model reports the session as expired.
        CookieManager.getInstance().removeAllCookies(null)
        assertTrue(home.viewModel.isCookieExpired())
    }

    @Test
    fun zipAnswersMapToDialogStatuses() {
        val viewModel = AppTestSupport.launchHome().viewModel
        // The value is cleared first so that the wait sees the answer for this zip and not the one
        // before it. The wait ends at the first non-null status.
        fun status(zip: String): String {
            viewModel.zipStatus.value = null
            viewModel.zipStatus(zip)
            AppTestSupport.waitUntil("the status of $zip") { viewModel.zipStatus.value != null }
            return viewModel.zipStatus.value!!
        }
        // Each zip gets one dialog status from the test backend's answers: 10001 gives success,
        // 85001 gives fail and 99999 gives no-exist.
        assertEquals("success", status("10001"))
        assertEquals("fail", status("85001"))
        assertEquals("no-exist", status("99999"))
        val data = AppTestSupport.backend().data
        // Taking restrictedStates out of the backend data turns the same 10001 that succeeded
        // above into error. The edit locks on the data object, as every backend data edit in these
        // tests does.
        val restricted = synchronized(data) { data.remove("restrictedStates") }
        try {
            assertEquals("error", status("10001"))
        } finally {
            // The entry is put back in finally, so a failed assertion cannot leave later tests
            // without restrictedStates.
            synchronized(data) { data.add("restrictedStates", restricted) }
        }
    }
}
