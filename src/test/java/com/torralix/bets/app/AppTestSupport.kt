package com.torralix.bets.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.plaid.link.OpenPlaidLink
import com.torralix.backend.Backend
import com.torralix.bets.app.ui.feature.home.DRFWebViewInterface
import com.torralix.bets.app.ui.feature.home.HomeActivity
import com.torralix.bets.app.utils.EncodeDecodeUtils
import com.torralix.bets.app.utils.PREF_NAME
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The backend stand-in, a signed-in user as the web login leaves it, and waiting for the app. */
object AppTestSupport {

    const val ANN_TOKEN = "token-ann-1001"
    const val ANN_EMAIL = "ann.lee@torralix.example"

    fun backend(): Backend = Backend.start()

    fun context(): Context = RuntimeEnvironment.getApplication()

    fun prefs() = context().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun loginResponse(userId: Int = 1001, email: String = ANN_EMAIL) =
        """{"drfUserResponse":{"drfUser":{"userId":"$userId","email":"$email","registrationDate":"2022-03-15"}}}"""

    fun ssoJson(userId: Int = 1001, token: String = ANN_TOKEN) =
        """{"userId":$userId,"userName":"ann","firstName":"ann","lastName":"lee","email":"$ANN_EMAIL",""" +
            """"customerId":"C$userId","accountId":"A$userId","domain":"torralix","xpbUser":{"accountState":"open",""" +
            """"displayName":"Ann Lee","givenName":"Ann","uid":"$userId","sn":"Lee","xAuthToken":"$token"}}"""

    /** The session cookie the web login sets; the app copies it into its preferences. */
    fun setSessionCookie(json: String = ssoJson()) {
        CookieManager.getInstance()
            .setCookie("https://app.sampleco.example/", "DRF_SSO_AUTH=" + EncodeDecodeUtils.encodeURIComponent(json))
    }

    /** What a finished login leaves behind: the flags, the login response and the session. */
    fun signIn(email: String = ANN_EMAIL, zipCode: String = "10001") {
        backend()
        setSessionCookie()
        prefs().edit().putBoolean("is_user_logged_in", true).putString("login_response", loginResponse(email = email))
            .putString("pref_drf_sso_auth", ssoJson()).putString("zip_code", zipCode).commit()
    }

    fun launchHome(intent: Intent? = null): HomeActivity = homeController(intent).get()

    fun homeController(intent: Intent? = null): ActivityController<HomeActivity> {
        backend()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        runDelayed(100)
        return controller
    }

    /** The DrfAndroid object a page calls. */
    fun bridge(webView: WebView) = shadowOf(webView).getJavascriptInterface("DrfAndroid") as DRFWebViewInterface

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

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** A link the page follows, as the web view hands it to its client. */
    fun pageLink(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A mail app on the device, for mailto links and the feedback mail. */
    fun installMailApp() {
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(context().packageManager).addActivityIfNotPresent(mail)
        shadowOf(context().packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
    }

    /** Runs [requests]; the first request the app makes there fails with an error without a message. */
    fun failingWithoutMessage(requests: () -> Unit) {
        var failed = false
        RxJavaPlugins.setOnSingleAssembly { single ->
            if (failed) single else { failed = true; Single.error<Any>(NoSuchElementException()) }
        }
        try {
            requests()
        } finally {
            RxJavaPlugins.setOnSingleAssembly(null)
        }
    }

    /** Plays the bank screen: the Link intent carries [token]; it answers with a linked account. */
    fun linkBankAccount(activity: Activity, token: String) {
        val link = shadowOf(activity).nextStartedActivityForResult
        assertEquals(token, link.intent.getStringExtra(OpenPlaidLink.EXTRA_LINK_TOKEN))
        shadowOf(activity).receiveResult(link.intent, Activity.RESULT_OK, Intent()
            .putExtra(OpenPlaidLink.EXTRA_PUBLIC_TOKEN, "public-sandbox-1")
            .putExtra(OpenPlaidLink.EXTRA_ACCOUNT_IDS, arrayOf("acc-1"))
            .putExtra(OpenPlaidLink.EXTRA_LINK_SESSION_ID, "session-1"))
    }
}

/** A row of the More tab's list, laid out so that it can be tapped. */
fun moreRow(home: HomeActivity, label: String): View {
    val list = home.supportFragmentManager.findFragmentByTag("4")!!.requireView()
        .findViewById<RecyclerView>(R.id.moreRecycleView)
    list.measure(0, 0)
    list.layout(0, 0, 1000, 5000)
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvMoreTitleItem).text == label }
}
