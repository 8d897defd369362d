package com.torralix.bets.app

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates with each id-bearing view its checked-in binding class names. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutBindsToItsBindingClass() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(AppTestSupport.context(), R.style.AppTheme))
        val bindings = File("src/main/java/com/torralix/bets/app/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(19, bindings.size)
        for (name in bindings) {
            // inflate runs bind, which throws for a missing view or one of another class
            Class.forName("com.torralix.bets.app.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        }
    }
}
