/*
 * Groups stateless helpers: comparing a yyyy-MM-dd registration date with FIRST_OCTOBER,
 * formatting an amount as US currency, building a PayloadInfo from notification keys, and reading
 * the package of the first running task's top activity. Both payload builders map the same keys to
 * the same fields; one reads them from the bundle nested under NOTIFICATION_BUNDLE in an Intent,
 * and the other reads them from a bundle it is given.
 */
package com.torralix.bets.app.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.torralix.bets.app.notification.PayloadInfo
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtils {

    /**
     * Returns true when the date is on or before FIRST_OCTOBER and false when it is after, so
     * 2021-09-30 and 2021-10-01 both give true and 2021-10-02 gives false. Parsing uses the
     * device's default locale, and if the start of the string is not in yyyy-MM-dd form, parse
     * throws.
     */
    @SuppressLint("NewApi")
    fun isRegisteredBeforeFirstOctoberOrSame(registrationDate: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date1: Date
        val date2: Date
        var result = false

        date1 = dateFormat.parse(registrationDate)
        date2 = dateFormat.parse(FIRST_OCTOBER)


        if (date1.compareTo(date2) > 0) {
            // These calls use Log directly rather than AppLogUtils, so IS_DEVELOPER_BUILD does not
            // turn them off.
            Log.i("datess", "Date1 is after Date2")
            result = false
        } else if (date1.compareTo(date2) < 0) {
            Log.i("datess", "Date1 is before Date2")
            result = true
        } else if (date1.compareTo(date2) == 0) {
            Log.i("datess", "Date1 is equal to Date2")
            result = true
        } else {
            result = false
        }
        return result
    }

    /**
     * Formats in the US locale whatever the device locale is, so 1234.5 becomes $1,234.50; each
     * call builds a new formatter.
     */
    fun getUSCurrencyFormat(number : Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        return format.format(number)
    }

    /**
     * The nested bundle is fetched again for each field, and when the bundle or a key is missing,
     * toString on the null gives the text "null" rather than a Kotlin null.
     */
    fun getNotificationPayload(intent: Intent) : PayloadInfo {
        return PayloadInfo(
            nav = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_NAV).toString(),
            url = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_URL).toString(),
            trackId = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_TRACK_ID).toString(),
            raceNo = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_RACE_NO).toString(),
            countryCode = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_COUNTRY_CODE).toString(),
            title = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_TITLE).toString(),
            body = intent.getBundleExtra(NOTIFICATION_BUNDLE)?.get(NOTIFICATION_KEY_BODY).toString()
        )
    }

    /**
     * Uses the same keys as getNotificationPayload but reads them straight from extras; when
     * extras is null, every field is the text "null".
     */
    fun getNotificationPayloadExtras(extras: Bundle?) : PayloadInfo {
        return PayloadInfo(
            nav = extras?.get(NOTIFICATION_KEY_NAV).toString(),
            url = extras?.get(NOTIFICATION_KEY_URL).toString(),
            trackId = extras?.get(NOTIFICATION_KEY_TRACK_ID).toString(),
            raceNo = extras?.get(NOTIFICATION_KEY_RACE_NO).toString(),
            countryCode = extras?.get(NOTIFICATION_KEY_COUNTRY_CODE).toString(),
            title = extras?.get(NOTIFICATION_KEY_TITLE).toString(),
            body = extras?.get(NOTIFICATION_KEY_BODY).toString()
        )
    }

    fun getTopActivityPackage(context: Context): String? {
        // Returns null only when the first task reports no top activity.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Index 0 is the most recent task, and an empty list throws.
        return am.getRunningTasks(Int.MAX_VALUE)[0].topActivity?.packageName
    }

}
