/*
 * Reports whether the device is online. On API 28 and later, a value pushed in through
 * setNetworkAvailableOnAndroidP takes precedence. Otherwise, and on older versions, it asks
 * ConnectivityManager about the active network.
 */
package com.torralix.bets.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

object NetworkUtils {

    /**
     * On API 28 and later the state comes from NetworkCallback; null until its first answer.
     */
    private var networkAvailableOnAndroidP: Boolean? = null

    fun setNetworkAvailableOnAndroidP(available: Boolean) {
        networkAvailableOnAndroidP = available
    }

    fun isNetworkAvailable(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            networkAvailableOnAndroidP?.let { return it }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, which is not equal to true, so the answer
        // is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
