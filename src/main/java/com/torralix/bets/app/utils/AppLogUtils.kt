/*
 * Wraps android.util.Log so that each of d, i, v, w and e writes only while IS_DEVELOPER_BUILD is
 * true and does nothing otherwise.
 */
package com.torralix.bets.app.utils

import android.util.Log

object AppLogUtils {

    /**
     * Starts false, so nothing is logged until some code sets it; every call reads the current
     * value.
     */
    var IS_DEVELOPER_BUILD = false

    fun d(
        tag: String?,
        message: String?
    ) {
        // The null check on message runs only inside this branch, so a null message throws only
        // while logging is on.
        if (IS_DEVELOPER_BUILD)
            Log.d(
                tag,
                message!!
            )
    }

    fun i(
        tag: String?,
        message: String?
    ) {
        if (IS_DEVELOPER_BUILD)
            Log.i(
                tag,
                message!!
            )
    }


    fun v(
        tag: String?,
        message: String?
    ) {
        if (IS_DEVELOPER_BUILD)
            Log.v(
                tag,
                message!!
            )
    }

    fun w(
        tag: String?,
        message: String?
    ) {
        if (IS_DEVELOPER_BUILD)
            Log.w(
                tag,
                message!!
            )
    }

    fun e(
        tag: String?,
        message: String?
    ) {
        if (IS_DEVELOPER_BUILD)
            Log.e(
                tag,
                message!!
            )
    }

}
