package com.torralix.bets.app.data.storage.remote.api

import com.google.gson.Gson
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService
import com.torralix.bets.app.ui.feature.home.UserInfo
import com.torralix.bets.app.utils.PREF_KEY_DRF_SSO_AUTH
import com.torralix.bets.app.utils.X_ACCEPT
import com.torralix.bets.app.utils.X_AUTH_TOKEN
import com.torralix.bets.app.utils.X_CONTENT_TYPE
import javax.inject.Inject

class ApiHeaders @Inject constructor(private val sharedPrefsService: SharedPrefsService) {

    /**
     * Read anew for each request: the auth token is the xAuthToken of the signed-in user's session,
     * and it is left out while there is none.
     */
    fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf(X_ACCEPT to "application/json", X_CONTENT_TYPE to "application/json")
        val session = sharedPrefsService.getStringValue(PREF_KEY_DRF_SSO_AUTH)
        val userInfo = runCatching { Gson().fromJson(session, UserInfo::class.java) }.getOrNull()
        userInfo?.xpbUser?.xAuthToken?.let { headers[X_AUTH_TOKEN] = it }
        return headers
    }
}
