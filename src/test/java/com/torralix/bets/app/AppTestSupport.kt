package com.torralix.bets.app

import android.app.Activity
import android.os.Looper
import com.torralix.backend.Backend
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The backend stand-in, started once, and waiting for the app's background work. */
object AppTestSupport {

    fun backend(): Backend = Backend.start()

    /** Runs the main looper until [done] holds; network answers arrive on other threads. */
    fun waitUntil(what: String, seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting for $what")
    }

    /** Lets posted and delayed work of the main thread run, e.g. the splash's 3 s wait. */
    fun runDelayed(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity
}
