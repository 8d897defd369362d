/*
 * Tests for the location check that runs after login. Each one signs in with no stored zip, sets
 * the zip DeviceGeocoder will report, and launches Home. The app then turns the GPS fix simulated
 * in deviceAtAFix into a zip, stores it, and keeps or ends the session depending on that zip.
 */
package com.torralix.bets.app

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** After login the device's location decides, through its zip, whether wagering is allowed. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {

    /**
     * Runs before each test. Both location permissions are granted and the GPS provider reports a
     * fresh fix, so the app gets a location without asking the user.
     */
    @Before
    fun deviceAtAFix() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = AppTestSupport.context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 33.45
            longitude = -112.07
            time = System.currentTimeMillis()
        })
    }

    /**
     * The coordinates are ignored: a zip makes the geocoder return one address carrying it, and
     * null makes it return none.
     */
    private fun geocodesTo(zip: String?) {
        DeviceGeocoder.postalCode = zip
    }

    /**
     * The zip_code key is removed after signIn, so no zip is stored and the app has to look it up
     * from the location.
     */
    private fun signInWithoutZip() {
        AppTestSupport.signIn(zipCode = "")
        AppTestSupport.prefs().edit().remove("zip_code").commit()
    }

    /**
     * Only the newest dialog is checked, and only while it is showing with the restricted title.
     */
    private fun restrictedDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf {
        it.isShowing && it.findViewById<TextView>(R.id.alertTitle)?.text == AppTestSupport.context().getString(R.string.login_restricted)
    }

    @Test
    fun locationInRestrictedStateShowsDialogWhoseOkLogsOut() {
        signInWithoutZip()
        geocodesTo("85001")
        val home = AppTestSupport.launchHome()
        AppTestSupport.waitUntil("the restricted dialog") { restrictedDialog() != null }
        val dialog = restrictedDialog()!!
        // The geocoded zip is stored even when that zip is refused.
        assertEquals("85001", AppTestSupport.prefs().getString("zip_code", ""))
        assertFalse(dialog.findViewById<View>(R.id.btnRight).isShown)
        dialog.findViewById<View>(R.id.btnLeft).performClick()
        AppTestSupport.runDelayed(0)
        // With a default of false, this passes whether the flag was cleared or removed.
        assertFalse(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
        assertTrue(home.findViewById<View>(R.id.btnLogin).isShown)
    }

    @Test
    fun locationInAllowedStateKeepsTheSession() {
        signInWithoutZip()
        geocodesTo("10001")
        AppTestSupport.launchHome()
        AppTestSupport.waitUntil("the zip from the location") { AppTestSupport.prefs().getString("zip_code", "") == "10001" }
        // A further second of posted work gives a late dialog the chance to appear before the test
        // asserts that none did.
        AppTestSupport.runDelayed(1000)
        assertEquals(null, restrictedDialog())
        assertTrue(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
    }

    @Test
    fun locationWithoutAddressLogsOut() {
        signInWithoutZip()
        // With no address returned, the app shows the location error and logs out.
        geocodesTo(null)
        AppTestSupport.launchHome()
        AppTestSupport.waitUntil("the location error") {
            ShadowToast.getTextOfLatestToast() == AppTestSupport.context().getString(R.string.location_error)
        }
        assertFalse(AppTestSupport.prefs().getBoolean("is_user_logged_in", false))
    }
}
