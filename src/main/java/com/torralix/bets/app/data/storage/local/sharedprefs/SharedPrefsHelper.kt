package com.torralix.bets.app.data.storage.local.sharedprefs

/**
 * Typed access to the app's preference file. An absent value reads as "", 0 or false.
 */
interface SharedPrefsHelper {
    fun getStringValue(key: String): String
    fun setStringValue(key: String, value: String)
    fun getIntValue(key: String): Int
    fun setIntValue(key: String, value: Int)
    fun getBooleanValue(key: String): Boolean
    fun setBooleanValue(key: String, value: Boolean)
    fun clearAllSharedPref()
}
