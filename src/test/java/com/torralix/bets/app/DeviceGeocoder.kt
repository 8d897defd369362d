package com.torralix.bets.app

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import java.util.Locale

/**
 * The device's geocoding service, which the host lacks: a test says which zip a location lies in.
 * Set for all tests in robolectric.properties, so that they share one sandbox.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(postalCode?.let { zip -> Address(Locale.US).apply { postalCode = zip } })

    companion object {
        @JvmStatic
        var postalCode: String? = null

        @Resetter
        @JvmStatic
        fun reset() {
            postalCode = null
        }
    }
}
