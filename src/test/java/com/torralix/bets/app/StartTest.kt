package com.torralix.bets.app

import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashChecksVersionThenOpensHome() {
        AppTestSupport.backend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.waitUntil("the version check") { splash.isFinishing }
        val next = AppTestSupport.nextStarted(splash)
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }
}
