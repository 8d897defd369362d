/*
 * Receives Firebase Cloud Messaging traffic and either passes it to the XtremePush PushConnector
 * or shows its own system notification. On creation the service is injected, requests a fresh
 * Firebase installation token that is only logged, and subscribes to a fixed topic. Each incoming
 * message first has the "u" field inside its JSON "message" entry trimmed, and is then routed.
 * XtremePush messages go to PushConnector, while other messages that carry a notification payload
 * pass through inspectNotification, createNotificationChannel and showNotification in that order.
 * New tokens are forwarded to PushConnector, and the injected view model is used only to read a
 * stored notification preference.
 */
package com.torralix.bets.app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.utils.AppLogUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import ie.imobile.extremepush.PushConnector
import org.json.JSONException
import org.json.JSONObject
import java.util.Random
import javax.inject.Inject

class DrfFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = DrfFirebaseMessagingService::class.java.name

    /**
     * Set by AndroidInjection in onCreate and read only in inspectNotification, where its
     * dataManager gives access to shared preferences.
     */
    @Inject
    lateinit var viewModel: FirebaseServiceViewModel

    override fun onCreate() {
        // Injection runs before super.onCreate and before any message callback, so viewModel is
        // initialised by the time inspectNotification reads it.
        AndroidInjection.inject(this)
        super.onCreate()

        // Passing true forces a token refresh. The token is only logged here and is not stored or
        // sent anywhere.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppLogUtils.w(TAG, "getInstanceId failed ${task.exception}")
                return@addOnCompleteListener
            }
            val token = task.result?.token
            if (token != null) {
                Log.d(TAG, "installation token received")
            }
        }

        // The subscription is requested each time the service is created, and its outcome is only
        // logged.
        FirebaseMessaging.getInstance().subscribeToTopic("production-native").addOnCompleteListener { task ->
            Log.d(TAG, "topic subscribed > ${task.isSuccessful}")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)


        // Trims the "u" value inside the JSON "message" string and writes it back, so
        // PushConnector sees the trimmed value. A "message" that is not a JSON object is left as it
        // came.
        val message = remoteMessage.data.get("message")
        if (message != null) {
            // A "message" that does not parse as JSON becomes null here, which skips the rewrite
            // instead of throwing.
            val jsonObj = try { JSONObject(message) } catch (e: JSONException) { null }
            if (jsonObj != null && jsonObj.has("u")) {
                val str = jsonObj.getString("u")
                if (str != null) {
                    // For example, a "u" value of "  abc  " is written back as "abc".
                    jsonObj.put("u", str.trim())
                    val finalString = jsonObj.toString()
                    remoteMessage.data.put("message", finalString)
                }
            }
        }

        // A non-empty data map is required before forwarding to PushConnector. A non-XtremePush
        // message with no notification part is dropped, because the let block runs only when the
        // notification is non-null.
        if (PushConnector.isXpushMessage(this, remoteMessage)) {
            if (!remoteMessage.data.isNullOrEmpty()) {
                PushConnector.fcmShareRemoteMessage(this, remoteMessage)
            }
        } else {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                AppLogUtils.d(TAG, "Message Notification Body: ${it.body}")
                inspectNotification(remoteMessage.data, it)
            }
        }
    }
    /**
     * Every refreshed FCM token is forwarded, so XtremePush keeps the current registration.
     */
    override fun onNewToken(token: String) {
        // Pass the new Firebase Token to the XtremePush
        PushConnector.fcmShareToken(this, token)
    }

    private fun inspectNotification(data: MutableMap<String, String>?, notificationData: RemoteMessage.Notification) {
        // Three checks run in order: the system-level switch, then the user's stored preference,
        // then the data map. Any failure logs the reason and shows nothing.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            AppLogUtils.e(TAG, "Notification blocked for the app from the Settings")
            return
        }

        val isNotificationEnabled = viewModel.dataManager.getSharedPrefsService().getBooleanValue("is_notification_enabled")

        if (!isNotificationEnabled) {
            AppLogUtils.e(TAG, "Notification access disabled in User Preference")
            return
        }

        if (data == null) {
            AppLogUtils.e(TAG, "inspectNotification: Notification data is null")
            return
        }

        val notification = getNotificationPayLoad(data, notificationData)

        if (notification == null) {
            AppLogUtils.e(TAG, "inspectNotification: Notification data incorrectly parsed")
            return
        }



        createNotificationChannel(notification)
    }

    /**
     * The title and body come from the notification part, and the data map is passed on unchanged,
     * so its keys are read later in showNotification.
     */
    private fun getNotificationPayLoad(data: MutableMap<String, String>, notificationData: RemoteMessage.Notification): Notification {
        return Notification(
            title = notificationData.title,
            body = notificationData.body,
            data = data
        )
    }

    /**
     * On API 26+ the channel is registered before every notification. Its id "drf-channel-id" must
     * match the id given to the builder in showNotification, or the notification will not appear
     * on those versions.
     */
    private fun createNotificationChannel(notification: Notification) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.default_notification_channel_id)
            val channelDescription = getString(R.string.channel_description)


            val channel = NotificationChannel("drf-channel-id", channelName, NotificationManager.IMPORTANCE_DEFAULT)

            channel.description = channelDescription


            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        showNotification(notification)
    }

    private fun showNotification(notification: Notification) {
        AppLogUtils.d(TAG, "showNotification")

        val random = Random()
        // The value is reduced modulo Int.MAX_VALUE, so it always fits in an Int. For example,
        // 1000 ms × 3 gives 3000, which stays 3000. Because the same number is also the
        // PendingIntent request code, each notification keeps its own intent, and
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        val notificationId = (System.currentTimeMillis() * random.nextInt() % Int.MAX_VALUE).toInt()

        val resultIntent = Intent(this, HomeActivity::class.java)
        val bundle = Bundle()

        // Missing keys give null, which is stored as a null extra. Note that "trackid", "raceno"
        // and "countrycode" are lower-case keys in the data map.
        val url = notification.data?.get("url")?.trim()
        val nav = notification.data?.get("nav")?.trim()
        val trackId = notification.data?.get("trackid")?.trim()
        val raceNo = notification.data?.get("raceno")?.trim()
        val countryCode = notification.data?.get("countrycode")?.trim()


        bundle.putString("title", notification.title?.trim())
        bundle.putString("body", notification.body?.trim())
        bundle.putString("nav", nav)
        bundle.putString("raceno", raceNo)
        bundle.putString("url",  url)
        bundle.putString("trackid",  trackId)
        bundle.putString("countrycode",  countryCode)


        // HomeActivity receives all the values inside one Bundle stored under the key "data".
        resultIntent.putExtra("data", bundle)
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity at the top of the task receives
        // the intent through onNewIntent instead of a new instance being created.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)


        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // getColor(int, Theme) exists only from API 23, so older versions use the single-argument
        // overload.
        val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(R.color.drfRed, null)
        } else {
            resources.getColor(R.color.drfRed)
        }

        // Auto-cancel removes the notification once it is tapped and its content intent fires.
        val mBuilder = NotificationCompat.Builder(this, "drf-channel-id")
            .setSmallIcon(R.drawable.ic_drf_notification_icon)
            .setColor(color)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, mBuilder.build())
    }

}
