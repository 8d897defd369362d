package com.torralix.bets.app.utils

import android.text.TextUtils
import android.webkit.CookieManager

object WebUtils {



    /**
     * Gives the session cookie for the respective token mentioned
     *
     * @param siteName: site whose cookies are read
     * @param cookieName: cookie name to get value from
     * @return value of cookie
     */
    fun getSessionCookie(siteName: String?, cookieName: String?): String? {
        val cookie = CookieManager.getInstance().getCookie(siteName)
        val decodedCookieValue = EncodeDecodeUtils.decodeURIComponent(cookie)
        if (!TextUtils.isEmpty(decodedCookieValue)) {
            val splitString = decodedCookieValue!!.split(";").toTypedArray()
            for (cookieValue in splitString) {
                // Only the entry named cookieName matches, e.g. not OLD_cookieName.
                if (cookieValue.trim().startsWith("$cookieName=")) {
                    // Returns all the text after the first '=', so a value may hold '=' too.
                    return cookieValue.substringAfter("=")
                }
            }
        }
        // Also returned when the site has no cookies or no entry matches.
        return null
    }

    /**
     * This method removes the SSO token from Cookie
     *
     * @param keys: cookies from WebView
     * @return token strings without SSO token
     */
    fun removeSSOFromCookie(keys: String?, cookieName: String?): String {
        var cookieString = ""
        if (!TextUtils.isEmpty(keys)) {
            val splitString = keys?.split(";")
            splitString?.forEach {
                // Kept entries keep their leading spaces and each gets a trailing ';'. With
                // cookieName "sso", "a=1; sso=x; b=2" gives "a=1; b=2;".
                if (!it.trim().startsWith("$cookieName=")) {
                    cookieString = "$cookieString$it;"
                }
            }
        }
        return cookieString
    }
}
