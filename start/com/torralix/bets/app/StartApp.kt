/*
 * Runs the app's launch under Robolectric and prints what each screen shows. The splash activity
 * is built with a MAIN/LAUNCHER intent and polled until it either finishes or shows an alert
 * dialog. A dialog on a splash that is not finishing ends the run. Otherwise HomeActivity is built
 * from the intent the splash started. printScreen and printDialog print only text, which texts
 * gathers from the views that are shown.
 */
package com.torralix.bets.app

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.ui.feature.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app in its host, Robolectric, as a launcher would: the app from its manifest, the
 * launcher activity, the splash's version check against the backend stand-in, then the activity
 * the splash starts. Prints each screen it reaches. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppTestSupport.backend()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        printScreen(splash)
        AppTestSupport.waitUntil("the splash to move on") {
            splash.isFinishing || ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A dialog alone is not enough to stop here: if the splash is also finishing, the run goes
        // on to the next activity.
        if (dialog != null && !splash.isFinishing) {
            printDialog(dialog)
            println("Stays on ${splash.javaClass.simpleName}")
            return
        }
        val next = AppTestSupport.nextStarted(splash)
        // HomeActivity is built with whatever intent the splash started, whichever activity that
        // intent names.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        AppTestSupport.runDelayed(500)
        printScreen(home)
    }

    private fun printScreen(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        activity.findViewById<View>(R.id.drfToolBar)?.let { println("Toolbar: ${texts(it)}") }
        // The whole window is read, so the toolbar's texts appear again in this line.
        println("Screen: ${texts(activity.window.decorView)}")
        activity.findViewById<BottomNavigationView>(R.id.nav_view)?.let { nav ->
            println("Selected tab: ${nav.menu.findItem(nav.selectedItemId).title}")
        }
    }

    private fun printDialog(dialog: AlertDialog) {
        val shadow = org.robolectric.Shadows.shadowOf(dialog)
        // Hidden buttons are left out, so a dialog with only a positive button prints one label
        // and no slash.
        println("Dialog: ${shadow.title} | ${shadow.message} | " +
            listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)
                .mapNotNull { dialog.getButton(it)?.takeIf { b -> b.visibility == View.VISIBLE }?.text }
                .joinToString(" / "))
    }

    private fun texts(view: View): List<String> = when {
        // isShown is also false for a view under a hidden parent, so a hidden layout drops its
        // whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
