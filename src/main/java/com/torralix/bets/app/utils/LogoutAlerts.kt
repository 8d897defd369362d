package com.torralix.bets.app.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.FragmentActivity

import com.torralix.bets.app.ui.feature.home.HomeActivity

import java.util.HashMap

/**
 * Sends and handles the logout broadcast so that any registered activity can restart the app at
 * the home screen.
 */
object LogoutAlerts {

    private val TAG = LogoutAlerts::class.java.name


    private const val INTENT_DISPLAY_ERROR = "session_expired_event"

    /**
     * A signature permission, declared in the manifest: only apps signed like this one can send
     * the logout broadcast or receive it.
     */
    private const val LOGOUT_PERMISSION = "com.torralix.bets.app.permission.LOGOUT"

    /**
     * To set the [BroadcastReceiver] for the receiving the logout event when the
     * session expires or if user perform logout functionality
     *
     * @param activity: [FragmentActivity] Current Activity
     */
    fun register(activity: FragmentActivity) {
        LogoutReceiver.register(activity)
    }

    /**
     * To unregister the [BroadcastReceiver] for the receiving the logout event when the
     * session expires or if user perform logout functionality
     *
     * @param activity: [FragmentActivity] Current Activity
     */
    fun unregister(activity: FragmentActivity) {
        LogoutReceiver.unregister(activity)
    }

    /**
     * Method to send the logout broadcast
     *
     * @param context: Context
     */
    fun doLoggedOut(context: Context) {
        // The broadcast is ordered so that the first receiver can abort it and stop delivery to
        // the rest.
        context.sendOrderedBroadcast(Intent(INTENT_DISPLAY_ERROR), LOGOUT_PERMISSION)
    }

    /**
     * Once we receive the logout broadcast, start the home screen in a new, cleared task
     *
     * @param activityContext: Context from the current launched activity
     */
    private fun relaunchAfterLogout(activityContext: Context) {
        val logoutIntent = Intent(activityContext, HomeActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. It finishes every activity in the
        // current task, so Back cannot return to a logged-in screen.
        logoutIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        activityContext.startActivity(logoutIntent)
    }

    /**
     * This will receive the logout broadcast calls
     *
     * @property activityContext: local instance of the current activity context
     */
    @SuppressLint("StaticFieldLeak")
    private class LogoutReceiver private constructor(activity: FragmentActivity) :
        BroadcastReceiver() {

        /**
         * Keeps the registering activity so the relaunch starts from that activity, not from the
         * context passed to onReceive.
         */
        private val activityContext: Context = activity

        override fun onReceive(context: Context, intent: Intent) {
            // Aborting first stops the other registered activities from receiving it, so
            // HomeActivity is started once per logout.
            abortBroadcast()
            relaunchAfterLogout(activityContext)
        }

        companion object {

            /**
             * Keyed by activity so unregister finds the same receiver instance. Entries hold the
             * activity until unregister runs, so each register needs a matching unregister.
             */
            private var registrations: HashMap<FragmentActivity, LogoutReceiver> = HashMap()

            /**
             * Register the [LogoutReceiver] for current [FragmentActivity]
             *
             * @param activity: [FragmentActivity]
             */
            fun register(activity: FragmentActivity) {
                val receiver = LogoutReceiver(activity)
                activity.registerReceiver(receiver, IntentFilter(INTENT_DISPLAY_ERROR), LOGOUT_PERMISSION, null)
                registrations[activity] = receiver
            }

            /**
             * Unregister the [LogoutReceiver] for current [FragmentActivity]
             *
             * @param activity: [FragmentActivity]
             */
            fun unregister(activity: FragmentActivity) {
                val receiver = registrations[activity]
                // Does nothing if the activity was never registered or was already unregistered.
                receiver?.let { activity.unregisterReceiver(it);registrations.remove(activity)}
            }
        }
    }
}
