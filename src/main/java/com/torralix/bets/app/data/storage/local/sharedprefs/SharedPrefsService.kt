/*
 * Reads and writes single typed values in one private preference file, whose name Dagger passes
 * in. Writes go through apply(), so later reads in this process see them at once while the disk
 * write finishes in the background. clearAllSharedPref removes every key, including the stored
 * session that ApiHeaders reads.
 */
package com.torralix.bets.app.data.storage.local.sharedprefs

import android.content.Context
import javax.inject.Inject

/**
 * The app's private preference file, named by DataModule.providePreferenceName.
 */
class SharedPrefsService @Inject constructor(context: Context, preferenceFileName: String) : SharedPrefsHelper {

    private val preferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)

    /**
     * getString may still return null if null was stored under the key, so the elvis keeps the
     * result non-null.
     */
    override fun getStringValue(key: String): String = preferences.getString(key, "") ?: ""

    override fun setStringValue(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun getIntValue(key: String): Int = preferences.getInt(key, 0)

    override fun setIntValue(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun getBooleanValue(key: String): Boolean = preferences.getBoolean(key, false)

    override fun setBooleanValue(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun clearAllSharedPref() = preferences.edit().clear().apply()
}
