/*
 * Forwards connectivity changes to NetworkUtils, marking the network available on onAvailable and
 * unavailable on onLost.
 */
package com.torralix.bets.app.utils

import android.net.Network

object NetworkCallback : android.net.ConnectivityManager.NetworkCallback(){

    /**
     * Exposes this same singleton instance, so registering and unregistering it use one object.
     */
    val networkCallback: android.net.ConnectivityManager.NetworkCallback = NetworkCallback

    override fun onAvailable(network: Network) {
        NetworkUtils.setNetworkAvailableOnAndroidP(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        NetworkUtils.setNetworkAvailableOnAndroidP(false)
    }

}
