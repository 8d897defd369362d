/*
 * Runs SplashActivity against the test backend, whose androidMinVersion and androidMaxVersion
 * decide between going straight to Home, a forced update and an optional update. setVersions edits
 * those two fields under a lock on the data object. restoreVersions resets them to 40 and 42 after
 * every test, so each test starts from bounds that go Home. Tests wait for the splash to finish or
 * for the latest alert dialog, then read the intents it started; these come back latest first, and
 * the two ordered-list tests rely on that. versionRules swaps in its own navigator to record which
 * way checkForAppUpdates turns for each pair of bounds.
 */
package com.torralix.bets.app

import android.app.AlertDialog
import android.content.Intent
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.splash.AppVersionResponse
import com.torralix.bets.app.ui.feature.splash.SplashActivity
import com.torralix.bets.app.ui.feature.splash.SplashNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The splash, its version check against the backend and the update dialogs. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * This is the shared test backend whose data the splash's version check reads.
     */
    private val backend = AppTestSupport.backend()

    @After
    fun restoreVersions() = setVersions("40", "42")

    private fun setVersions(min: String, max: String) = synchronized(backend.data) {
        backend.data.addProperty("androidMinVersion", min)
        backend.data.addProperty("androidMaxVersion", max)
    }

    private fun startSplash(intent: Intent = Intent(Intent.ACTION_MAIN)): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    private fun updateDialog(splash: SplashActivity): AlertDialog {
        // Waits until the latest dialog is actually showing. The splash must not be finishing
        // while the dialog is asking.
        AppTestSupport.waitUntil("the update dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertFalse(splash.isFinishing)
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun currentVersionGoesToHome() {
        val splash = startSplash()
        AppTestSupport.waitUntil("the version check") { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, AppTestSupport.nextStarted(splash)!!.component!!.className)
        // Going Home also turns notifications on in preferences.
        assertTrue(AppTestSupport.prefs().getBoolean("is_notification_enabled", false))
    }

    @Test
    fun versionBelowMinimumForcesUpdate() {
        // Raising the minimum to 43 makes the update forced, so the dialog has no negative button
        // to skip it.
        setVersions("43", "45")
        val splash = startSplash()
        val dialog = updateDialog(splash)
        assertEquals(AppTestSupport.context().getString(R.string.please_update_to_latest_version), shadowOf(dialog).message)
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.runDelayed(0)
        // The positive button opens the store listing through a market URI for this package.
        assertEquals("market://details?id=com.torralix.bets.app", AppTestSupport.nextStarted(splash)!!.dataString)
        AppTestSupport.runDelayed(5000)
        // Even five seconds later the splash has not finished, so a forced update never lets the
        // user through to Home.
        assertFalse(splash.isFinishing)
    }

    @Test
    fun optionalUpdateCanBeSkippedOnce() {
        setVersions("40", "45")
        val splash = startSplash()
        val dialog = updateDialog(splash)
        assertEquals(AppTestSupport.context().getString(R.string.optional_update_available), shadowOf(dialog).message)
        // Skip finishes the splash and starts Home.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppTestSupport.runDelayed(0)
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, AppTestSupport.nextStarted(splash)!!.component!!.className)

        // A second splash with the same bounds finishes on its own, which it does not do while an
        // update dialog is waiting, so the skip is remembered.
        val again = startSplash()
        AppTestSupport.waitUntil("the skipped update to go home") { again.isFinishing }
    }

    @Test
    fun optionalUpdateDownloadLeavesHomeUnderTheStore() {
        setVersions("40", "45")
        val splash = startSplash()
        // Download on the optional dialog finishes the splash and starts two activities.
        updateDialog(splash).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.runDelayed(0)
        assertTrue(splash.isFinishing)
        // Latest first: the store opens over Home
        val started = generateSequence { AppTestSupport.nextStarted(splash) }.toList()
        // The store intent carries a market URI, and Home's intent carries no data.
        assertEquals(listOf("market://details?id=com.torralix.bets.app", null), started.map { it.dataString })
        assertEquals(HomeActivity::class.java.name, started[1].component!!.className)
    }

    /** A splash rotated while it waits checks again and opens Home once, from the new screen. */
    @Test
    fun rotatedSplashGoesHomeOnce() {
        // The controller holds one activity lifecycle, so recreate stands in for a rotation.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val first = controller.get()
        // The rotation happens only after the first instance holds the version answer.
        AppTestSupport.waitUntil("the version answer") { first.viewModel.getAppVersionDetails().value != null }
        controller.recreate()
        val second = controller.get()
        AppTestSupport.waitUntil("the version check after rotation") { second.isFinishing }
        AppTestSupport.runDelayed(5000)
        // Five seconds on, the new instance has started exactly one activity, so an answer kept
        // across the rotation does not open Home twice.
        assertEquals(1, generateSequence { AppTestSupport.nextStarted(second) }.count())
    }

    @Test
    fun pushWithLinkOpensHomeAndBrowser() {
        // A nav extra holding a web link makes the splash finish during setup, without waiting for
        // the version check.
        val splash = startSplash(Intent(Intent.ACTION_MAIN).putExtra("nav", "https://news.sampleco.example/story"))
        assertTrue(splash.isFinishing)
        // Latest first: the browser opens over Home
        val started = generateSequence { AppTestSupport.nextStarted(splash) }.toList()
        // Latest first: the browser intent has no component, while Home's intent names
        // HomeActivity.
        assertEquals(listOf(null, HomeActivity::class.java.name), started.map { it.component?.className })
        assertEquals("https://news.sampleco.example/story", started[0].dataString)
    }

    /** The order of the two bounds and a bad answer decide where the splash goes. */
    @Test
    fun versionRules() {
        val calls = mutableListOf<String>()
        val viewModel = startSplash().viewModel
        // A recording navigator replaces the activity's callbacks, so the list shows the decision
        // alone.
        viewModel.navigator = object : SplashNavigator {
            override fun showAppUpdate(isForceUpdate: Boolean) { calls += "update forced=$isForceUpdate" }
            override fun navigateToHome() { calls += "home" }
            override fun openNextActivity() {}
            override fun setupViews() {}
        }
        // With the arguments as given, the first pair forces the update, the second offers it,
        // equal bounds go Home, and a bound that is not a number also goes Home instead of
        // failing.
        viewModel.checkForAppUpdates(AppVersionResponse("43", "41"))
        viewModel.checkForAppUpdates(AppVersionResponse("42", "43"))
        viewModel.checkForAppUpdates(AppVersionResponse("42", "42"))
        viewModel.checkForAppUpdates(AppVersionResponse("forty", "45"))
        assertEquals(listOf("update forced=true", "update forced=false", "home", "home"), calls)
    }
}
