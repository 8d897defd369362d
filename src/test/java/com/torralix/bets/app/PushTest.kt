/*
 * Tests for incoming Firebase messages. receive builds DrfFirebaseMessagingService through
 * Robolectric and passes it a RemoteMessage built from a string map, and notifications() lists
 * what was posted to the shadow notification manager. Each test first stores
 * is_notification_enabled, which decides whether anything is posted. Messages marked with
 * KEY_XPUSH are handed to the push connector instead of being posted.
 */
package com.torralix.bets.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.torralix.bets.app.notification.DrfFirebaseMessagingService
import ie.imobile.extremepush.PushConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes from Firebase become notifications; the push service's own go to it. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private fun notifications() =
        shadowOf(AppTestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * A new service is created for each message, so no state carries over from one call to the
     * next.
     */
    private fun receive(data: Map<String, String>) {
        val service = Robolectric.buildService(DrfFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    /**
     * "gcm.n.e" set to "1" marks a notification message with a title and body, and nav with
     * trackid, raceno and countrycode names the race the tap opens.
     */
    private val wagerPadPush = mapOf(
        "gcm.n.e" to "1", "gcm.n.title" to "Race 3 is off", "gcm.n.body" to "Saratoga",
        "nav" to "wagerpad", "trackid" to "SAR", "raceno" to "3", "countrycode" to "USA")

    @Test
    fun notificationPushOpensWagerPadWhenTapped() {
        AppTestSupport.prefs().edit().putBoolean("is_notification_enabled", true).commit()
        receive(wagerPadPush)
        // single() fails unless exactly one notification was posted.
        val posted = notifications().single()
        assertEquals("Race 3 is off", posted.extras.getString(android.app.Notification.EXTRA_TITLE))

        // The intent saved in the notification's PendingIntent launches Home as a tap would. SAR,
        // 3 and USA build .../wagers/SAR/3/USA/D/?view=basicAnalysis.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val home = AppTestSupport.launchHome(tap)
        val webView = home.supportFragmentManager.findFragmentByTag("1")!!.requireView().findViewById<WebView>(R.id.webViewHome)
        assertEquals("https://wager-portal.example/wagers/SAR/3/USA/D/?view=basicAnalysis", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pushWithPlainTextMessageIsStillShown() {
        AppTestSupport.prefs().edit().putBoolean("is_notification_enabled", true).commit()
        // An added plain-text "message" field doesn't stop the notification.
        receive(wagerPadPush + ("message" to "Race 3 is off"))
        assertEquals(1, notifications().size)
    }

    @Test
    fun pushIsDroppedWhenTheUserTurnedNotificationsOff() {
        // When the user turned notifications off, the message is dropped without posting.
        AppTestSupport.prefs().edit().putBoolean("is_notification_enabled", false).commit()
        receive(wagerPadPush)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun pushServicesOwnMessageIsHandedToIt() {
        AppTestSupport.prefs().edit().putBoolean("is_notification_enabled", true).commit()
        // The badge of "3" goes to the connector's inboxBadge, and the app posts no notification
        // of its own even though the message has a title.
        receive(mapOf(PushConnector.KEY_XPUSH to "1", PushConnector.KEY_BADGE to "3", "gcm.n.e" to "1", "gcm.n.title" to "Inbox"))
        assertEquals(3, PushConnector.mPushConnector.inboxBadge)
        assertTrue(notifications().isEmpty())
    }
}
