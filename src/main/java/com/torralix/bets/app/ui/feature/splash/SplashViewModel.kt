/*
 * Fetches the version range from the remote API and turns it into a navigation choice, and parses
 * notification extras from launch intents. Results reach the activity through two LiveData values;
 * checkForAppUpdates then calls back through the navigator the activity sets in onCreate.
 */
package com.torralix.bets.app.ui.feature.splash

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torralix.bets.app.BuildConfig
import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.notification.PayloadInfo
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.base.BaseViewModel
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.CommonUtils

class SplashViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<SplashNavigator>(dataManager, schedulerProvider) {

    private val TAG = SplashViewModel::class.java.name

    private val mAppVersionResponse = MutableLiveData<AppVersionResponse?>()
    private val mPayloadInfo = MutableLiveData<PayloadInfo?>()

    override var navigator: SplashNavigator?
        get() = super.navigator
        set(navigator) {
            super.navigator = navigator
        }

    override fun onCleared() {
        super.onCleared()
    }

    fun getAppVersion(){
        // The request runs on the io scheduler and the result is handled on the ui scheduler, so
        // LiveData.value is set on the main thread; an error sets null, which the activity treats
        // as go home.
        val subscribe = dataManager.getRemoteApiService().getAppVersion("https://api.example/api/application/version/android/")
                .doOnSuccess { appVersionResponse ->
                    AppLogUtils.d("appversion", appVersionResponse.toString())
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            mAppVersionResponse.value = it
                        },
                        {
                            mAppVersionResponse.value = null
                        }
                )
        // Keeping the subscription in compositeDisposable lets it be disposed along with the view
        // model's other subscriptions.
        compositeDisposable.add(subscribe)
    }

    fun getAppVersionDetails(): LiveData<AppVersionResponse?> {
        return mAppVersionResponse
    }

    /**
     * Example with VERSION_CODE 5: min "6" gives a forced update; min "3" and max "7" an optional
     * one; min "3" and max "5" goes home, as 5 < 5 is false. A non-numeric value such as "1.2"
     * makes parseInt throw and also goes home.
     */
    fun checkForAppUpdates(appVersionResponse: AppVersionResponse) {
        try {
            val minimumAndroidVersion = Integer.parseInt(appVersionResponse.androidMinVersion)
            val maximumAndroidVersion = Integer.parseInt(appVersionResponse.androidMaxVersion)

            when {
                BuildConfig.VERSION_CODE < minimumAndroidVersion -> {
                    navigator!!.showAppUpdate(true)
                }
                BuildConfig.VERSION_CODE < maximumAndroidVersion -> {
                    navigator!!.showAppUpdate(false)
                }
                else -> {
                    navigator!!.navigateToHome()
                }
            }
        } catch (e: Exception) {
            navigator!!.navigateToHome()
        }
    }

    fun setNotificationPayloadData(intent: Intent?) {
        // A null intent leaves the current payload unchanged.
        if (intent != null) {
            mPayloadInfo.value = CommonUtils.getNotificationPayloadExtras(intent.extras)
        }
    }

    fun getPayloadInfo(): LiveData<PayloadInfo?> {
        return mPayloadInfo
    }

}
