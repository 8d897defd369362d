package com.torralix.bets.app

import android.webkit.CookieManager
import android.webkit.RoboCookieManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * The device's WebView cookie manager, which ignores a null cookie value where the host's throws.
 * Set for all tests in robolectric.properties, so that they share one sandbox.
 */
@Implements(CookieManager::class)
class DeviceCookieManager {

    companion object {
        private var cookieManager: CookieManager? = null

        @Implementation
        @JvmStatic
        fun getInstance(): CookieManager = cookieManager ?: object : RoboCookieManager() {
            override fun setCookie(url: String?, value: String?) {
                if (value != null) super.setCookie(url, value)
            }
        }.also { cookieManager = it }

        @Resetter
        @JvmStatic
        fun reset() {
            cookieManager = null
        }
    }
}
