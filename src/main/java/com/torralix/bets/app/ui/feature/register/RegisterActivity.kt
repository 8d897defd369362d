/*
 * Hosts a registration web page in a WebView and turns events the page reports through a
 * JavaScript bridge into native actions: saving the new user's session, opening Plaid Link to
 * connect a bank account, and showing the outcome of the deposit that follows. onCreate binds the
 * views and observes the view model's status, then initView clears cookies and only afterwards
 * calls configureWebView, which wires the bridge listeners and loads the page. When the page calls
 * navigateToPlaid, the amount is kept in a field, the Plaid result goes through showSuccess into
 * fundingAch, and the status observer later reads that same amount for its message. Leaving the
 * screen always goes through onBackPressed, which sets a result code only after a registration.
 */
package com.torralix.bets.app.ui.feature.register

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.appsflyer.AppsFlyerLib
import com.torralix.bets.app.R
import com.torralix.bets.app.ui.base.BaseActivity
import com.torralix.bets.app.ui.feature.home.DRFWebViewInterface
import com.torralix.bets.app.ui.feature.home.HomeViewModel
import com.torralix.bets.app.ui.feature.plaid.LinkToken
import com.torralix.bets.app.ui.feature.webview.FundingAchRequest
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.DEFAULT_APP_OPEN_COUNT_INT
import com.torralix.bets.app.utils.SEVEN_DAYS_INTERVAL
import com.plaid.link.OpenPlaidLink
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess

import ie.imobile.extremepush.DeeplinkListener
import ie.imobile.extremepush.MessageResponseListener
import ie.imobile.extremepush.PushConnector
import ie.imobile.extremepush.api.model.Message

import java.io.File
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.json.JSONObject

class RegisterActivity : BaseActivity<HomeViewModel>() ,DRFWebViewInterface.OnWebViewEventListener, DRFWebViewInterface.OnWebViewClickEventListener,
    DRFWebViewInterface.OnSessionLogoutEventListener, DeeplinkListener, MessageResponseListener,
    DRFWebViewInterface.PlaidFlow,View.OnClickListener {
    /**
     * Set only by onRegisterSuccess, and only when the message holds drfUserResponse;
     * onBackPressed reads it to choose the result code.
     */
    var isRegistered=false

    @Inject
    lateinit var homeViewModel: HomeViewModel
    private lateinit var drfWebViewInterface: DRFWebViewInterface
    lateinit var webViewHome: WebView
    private lateinit var imgCross: ImageView
    private lateinit var successLayout: LinearLayout
    private lateinit var failLayout: LinearLayout
    private lateinit var layout: ConstraintLayout
    /**
     * Written by navigateToPlaid before Plaid opens and read by the status observer, so a status
     * that arrives before any navigateToPlaid shows an empty amount.
     */
    private var amount:String = ""
    private lateinit var btnReviewInfo:Button
    private lateinit var txtAmountMsg: TextView
    private lateinit var txtWait:TextView
    private lateinit var txtErrorMsg:TextView

    /**
     * Registered while the activity is being constructed, as AndroidX requires result launchers to
     * be registered before the activity starts. A LinkSuccess goes on to the deposit request,
     * while a LinkExit reaches showFailure, which leaves the screen unchanged.
     */
    private val linkAccountToPlaid =
        registerForActivityResult(OpenPlaidLink()) { result ->
            when (result) {
                is LinkSuccess -> showSuccess(result)
                is LinkExit -> showFailure(result)
            }
        }
    /**
     * Returns the injected homeViewModel, so viewModel and homeViewModel always refer to the same
     * object.
     */
    override val viewModel: HomeViewModel
        get() = homeViewModel



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        imgCross=findViewById(R.id.imgCross)
        btnReviewInfo=findViewById(R.id.btnReviewInfo)
        txtAmountMsg=findViewById(R.id.txtAmountMsg)
        txtWait=findViewById(R.id.txtWait)
        txtErrorMsg=findViewById(R.id.txtErrorMsg)
        successLayout=findViewById(R.id.successLayout)
        failLayout=findViewById(R.id.failLayout)
        layout=findViewById(R.id.layout)
        imgCross.setOnClickListener(this)
        btnReviewInfo.setOnClickListener(this)
        // The inside_app flag is written as true every time this screen is created.
        homeViewModel.dataManager.getSharedPrefsService()
            .setBooleanValue("inside_app", true)

        initView()
        // errorCode 0 selects the success panel. For example, amount "25" gives "The amount of $25
        // has been deposited…", because the first $ is literal and $amount is the template. Both
        // branches hide the web view and the wait text, and bring back the close icon that
        // showSuccess hid.
        homeViewModel.status.observe(this){
            imgCross.visibility=View.VISIBLE
            if(it.errorCode==0) {
                txtAmountMsg.text ="The amount of $$amount has been deposited to your account."
                txtWait.visibility=View.GONE
                successLayout.visibility=View.VISIBLE
                failLayout.visibility=View.GONE
                webViewHome.visibility=View.GONE
            }

            else{
                txtWait.visibility=View.GONE
                successLayout.visibility=View.GONE
                failLayout.visibility=View.VISIBLE
                webViewHome.visibility=View.GONE
                txtErrorMsg.text=it.errorMessage
            }

        }
    }

    private fun initView() {
        webViewHome = findViewById(R.id.webViewHome)
        // removeAllCookies runs asynchronously, so the page is configured in its callback. This
        // keeps the cookies set in configureWebView from being wiped by the clear. A missing
        // ZIP_CODE extra is null and is concatenated as the text "null".
        CookieManager.getInstance().removeAllCookies { aBoolean ->
            configureWebView(
                "https://www.wagerhub.example/register?isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi&zipCode="+intent.getStringExtra("ZIP_CODE")
            )
        }
        findViewById<ImageView>(R.id.btnBackWebView).setOnClickListener {onBackPressed() }
    }
    /**
     * Walks the directory depth first and returns how many entries were deleted. The cutoff is now
     * minus numDays days: 7 gives now minus 604,800,000 ms, and 0 makes almost every entry old
     * enough. A directory is removed only if its recursion left it empty and it is older than the
     * cutoff. Any exception, including a null listFiles, ends this level's loop and returns the
     * count so far.
     */
    fun clearCacheFolder(dir: File?, numDays: Int): Int {
        var deletedFiles = 0


        if (dir != null && dir.isDirectory) {
            try {
                for (child in dir!!.listFiles()) {

                    //first delete subdirectories recursively
                    if (child.isDirectory) {
                        deletedFiles += clearCacheFolder(child, numDays)
                    }

                    //then delete the files and subdirectories in this dir
                    //only empty directories can be deleted, so subdirs have been done first
                    if (child.lastModified() < Date().time - numDays * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(BaseActivity.TAG, java.lang.String.format("Failed to clean the cache, error %s", e.message))
            }
        }
        return deletedFiles
    }

    /*
      * Delete the files older than numDays days from the application cache
      * 0 means all files.
      */
    fun clearCache(context: Context, numDays: Int) {
        Log.i(BaseActivity.TAG, java.lang.String.format("Starting cache prune, deleting files older than %d days", numDays))
        // Only the app's own cache directory is pruned.
        val numDeletedFiles: Int = clearCacheFolder(context.cacheDir, numDays)
        Log.i(BaseActivity.TAG, java.lang.String.format("Cache pruning completed, %d files deleted", numDeletedFiles))
    }

    fun configureWebView(url: String) {
        // Each call creates a fresh bridge and registers this activity for page events, login and
        // logout events, and the Plaid flow.
        drfWebViewInterface = DRFWebViewInterface()
        drfWebViewInterface.addOnWebViewListener(this)
        drfWebViewInterface.addOnWebViewClickEventListener(this)
        drfWebViewInterface.addOnSessionLogoutEventListener(this)
        drfWebViewInterface.addPlaidFlowListener(this)
        // The cookies are set before loadUrl so that the first request already carries them.
        CookieManager.getInstance().setCookie("https://play.wagerhub.example/", "platform=wagerhub-android-app;")
        CookieManager.getInstance().setCookie("https://funding.wagerhub.example/", "platform=wagerhub-android-app;")
        CookieManager.getInstance().setCookie("https://funding.wagerhub.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi", "isIosApp=true")
        CookieManager.getInstance().setCookie("https://funding.wagerhub.example/#/?quickDepositIframe&isAndroidApp=YW5kcm9pZFRvU3VwZXJCZXRzV2Vi", "isPlaidAvailable=true")
        webViewHome.setWebViewClient(WebViewClient())
        // History, form data and cache are cleared, and LOAD_NO_CACHE is set, so the page is
        // always fetched fresh.
        webViewHome.clearCache(true)
        webViewHome.clearHistory()
        webViewHome.clearFormData()
        webViewHome.getSettings().setBuiltInZoomControls(false)
        // enable javascripts
        webViewHome.getSettings().setJavaScriptEnabled(true)
        webViewHome.getSettings().setDomStorageEnabled(true)
        webViewHome.getSettings().setDatabaseEnabled(true)
        webViewHome.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webViewHome.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Page scripts reach the bridge object under the name DrfAndroid, and its events arrive in
        // the listener methods below.
        webViewHome.addJavascriptInterface(drfWebViewInterface, "DrfAndroid")
        webViewHome.loadUrl(url)
        // This client replaces the one set above. Every navigation is handed to openOtherSite
        // along with the starting url, and a true result makes WebView cancel that load.
        webViewHome.setWebViewClient(object : WebViewClient() {
            // Other sites open in the browser, away from the DrfAndroid bridge
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return openOtherSite(request, url)
            }
        })
        webViewHome.setWebChromeClient(object : WebChromeClient() {
            // The progress bar is looked up on each update; it shows while progress is below 100
            // and hides at 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (findViewById<ProgressBar?>(R.id.webViewProgressBar) != null) {
                    findViewById<ProgressBar?>(R.id.webViewProgressBar)?.setProgress(newProgress)
                }
                if (newProgress == 100) {
                    if (findViewById<ProgressBar?>(R.id.webViewProgressBar) != null) {
                        findViewById<ProgressBar?>(R.id.webViewProgressBar)?.setVisibility(View.GONE)
                    }
                } else {
                    if (findViewById<ProgressBar?>(R.id.webViewProgressBar) != null) {
                        findViewById<ProgressBar?>(R.id.webViewProgressBar)?.setVisibility(View.VISIBLE)
                    }
                }
            }
        })
    }
    /**
     * A null message throws at the !! check. The drfUserResponse test is a substring match, and
     * the preferences are written before the JSON is parsed, so a message that matches but fails
     * to parse still leaves the user marked as logged in. The review date is stored as zero-padded
     * year.month.day together with a seven-day interval.
     */
    override fun onRegisterSuccess(message: String?) {
        AppLogUtils.d("REGISTERS",message.toString());
        if (message!!.contains("drfUserResponse")){
            PushConnector.mPushConnector.hitTag("Register")
            isRegistered=true
            homeViewModel.dataManager.getSharedPrefsService()
                .setStringValue("login_response", message);
            homeViewModel.dataManager.getSharedPrefsService()
                .setBooleanValue("is_user_logged_in", true);
            homeViewModel.dataManager.getSharedPrefsService().setIntValue(
                "app_open_count", DEFAULT_APP_OPEN_COUNT_INT);
            val dateFormat = SimpleDateFormat("yyyy.MM.dd")
            val date: String = dateFormat.format(Date())
            homeViewModel.dataManager.getSharedPrefsService()
                .setStringValue("in_app_review_date", date);
            homeViewModel.dataManager.getSharedPrefsService()
                .setIntValue("in_app_review_date_interval", SEVEN_DAYS_INTERVAL);
            homeViewModel.setUserInfo()
            // The JSON must hold drfUserResponse.drfUser.userId. That id identifies the user to
            // the push SDK and to AppsFlyer, and is saved as customer_id.
            val jsonObject = JSONObject(message)
            val drfUserResponse = jsonObject.getJSONObject("drfUserResponse")
            val drfUser = drfUserResponse.getJSONObject("drfUser")
            val userId = drfUser.getString("userId")
            PushConnector.mPushConnector.setUser(userId)
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
            homeViewModel.dataManager.getSharedPrefsService()
                .setStringValue("customer_id", userId);

            CookieManager.getInstance().setCookie("https://play.wagerhub.example/","version=42")
        }
    }

    override fun onBackPressed() {
        // result code tells the caller that the user registered
        if (isRegistered) {
            // 10001 is sent only after a registration; otherwise the activity finishes with no
            // explicit result.
            setResult(10001)
        }
        finish()
    }

    override fun onRegisterFailed() {
        AppLogUtils.d("REGISTERS","failed")
    }

    override fun onDepositSuccess() {
        AppLogUtils.d("plaid_test","onDepositSuccess")
        // The timer thread waits 2000 ms, then posts onBackPressed to the main looper, because
        // finishing the activity is main-thread work.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // One run only, so the timer's thread ends with it
                timer.cancel()
                Handler(Looper.getMainLooper()).post(Runnable {
                    onBackPressed()
                })
            }
        }, 2000)

    }

    /**
     * These callbacks are required by the implemented interfaces and do nothing on this screen.
     */
    override fun onWagerSuccess(
        totalWagerAmount: String?,
        trackCode: String?,
        trackName: String?
    ) {

    }

    override fun onSurveyComplete() {

    }

    override fun onSurveyFailed() {

    }

    override fun onLoginSuccess(message: String) {

    }

    override fun onUserLoggedOut() {

    }

    override fun onLoginFailed(message: String?) {

    }

    override fun onWagerFailure(errorMessage: String?) {

    }

    override fun onDepositClick() {

    }

    override fun onGetPPClick(url: String?) {

    }

    override fun onHandicappingClick(url: String?) {

    }

    override fun onHorseReplayClick(url: String?) {

    }

    override fun onLiveRaceVideoClick(url: String?, trackName: String?) {

    }

    override fun onRaceChartClick(url: String?) {

    }

    override fun deeplinkReceived(link: String?, context: WeakReference<Context>?) {

    }

    override fun messageResponseReceived(message: Message?, data: HashMap<String, String>?, context: WeakReference<Context>?) {

    }

    override fun onClick(v: View?) {
        // A null view throws here. btnReviewInfo hides the failure panel and the result layout to
        // bring back the web page, while imgCross leaves the screen.
        when(v!!.getId()){
            R.id.btnReviewInfo->{
                failLayout.visibility=View.GONE
                layout.visibility=View.GONE
                webViewHome.visibility=View.VISIBLE
            }
            R.id.imgCross->{
                onBackPressed()
            }
        }
    }

    /**
     * Both arguments must be non-null. The amount is stored before launching because the deposit
     * request and the success message read it later.
     */
    override fun navigateToPlaid(amount: String?, token: String?) {
        this.amount=amount!!
        Log.d("plaid_test","$amount  $token")
        launchWithToken(token!!)
    }


    @SuppressLint("CheckResult")
    private fun openLink() {
        // The token comes from the view model; success launches Plaid and errors go to
        // onLinkTokenError.
        viewModel
            .getToken()
            .subscribe(::onLinkTokenSuccess, ::onLinkTokenError)
    }

    private fun onLinkTokenSuccess(linkToken: LinkToken) {
        val configuration = LinkTokenConfiguration.Builder()
            .token(linkToken.link_token)
            .build()
        linkAccountToPlaid.launch(configuration)
    }

    /**
     * Uses a token supplied by the page instead of requesting one through the view model.
     */
    private fun launchWithToken(linkToken: String) {
        val configuration = LinkTokenConfiguration.Builder()
            .token(linkToken)
            .build()
        linkAccountToPlaid.launch(configuration)
    }

    private fun onLinkTokenError(error: Throwable) {
        val isOffline = error is ConnectException
    }

    /**
     * Takes public_token from the metadata JSON, the first account's id (an empty list throws) and
     * the link session id. The web view and close icon are hidden and the wait text is shown until
     * the status observer reports the fundingAch outcome.
     */
    private fun showSuccess(success: LinkSuccess) {
        val metadata=success.metadata.metadataJson
        val jsonObject = JSONObject(metadata)
        val public_key = jsonObject.getString("public_token")
        val account_id = success.metadata.accounts[0].id
        val drf_id = success.metadata.linkSessionId
        layout.visibility=View.VISIBLE
        txtWait.visibility=View.VISIBLE
        imgCross.visibility=View.GONE
        webViewHome.visibility=View.GONE
        viewModel.fundingAch(FundingAchRequest(amount,0, public_key, account_id,drf_id))
    }
    private fun showFailure(exit: LinkExit) {
    }
}
