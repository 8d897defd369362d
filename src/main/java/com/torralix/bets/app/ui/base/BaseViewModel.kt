/*
 * Shared view model base that holds the data manager and schedulers and carries a navigator of
 * type N. It collects Rx subscriptions so that onCleared can dispose them. Its
 * betting-availability call posts each reply, or null on error, to a LiveData that BaseFragment
 * observes.
 */
package com.torralix.bets.app.ui.base

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.feature.home.ZipCodeResponse
import com.torralix.bets.app.utils.AppLogUtils
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel<N> constructor(
        val dataManager: DataManager,
        val schedulerProvider: SchedulerProvider
) : ViewModel() {

    /**
     * Written only from the ui scheduler in getBetsAvailability, as setValue requires.
     */
    private val zipCodeResponse = MutableLiveData<ZipCodeResponse>()

    /**
     * Initialize CompositeDisposable().
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()


    /**
     * Initialize Navigator.
     */
    open var navigator: N? = null


    /**
     * Dispose all tasks.
     */
    public override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    // api calls
    internal fun clearSession() {
        // Cookie removal is asynchronous, so shared prefs are cleared in its callback, once the
        // cookies are gone.
        CookieManager.getInstance().removeAllCookies { dataManager.getSharedPrefsService().clearAllSharedPref() }
    }
    internal fun getZipCodeObserver(): LiveData<ZipCodeResponse> {
        return zipCodeResponse
    }

    /**
     * Runs the request on the io scheduler and delivers the reply on ui. Disposing
     * compositeDisposable in onCleared drops a pending reply. An error posts null, which
     * BaseFragment's observer ignores.
     */
    internal fun getBetsAvailability(zipCode: String) {
        compositeDisposable.add(dataManager.getRemoteApiService().getBettingAvailability(zipCode)
            .doOnSuccess { response ->
                AppLogUtils.d("restricted", response.restricted.toString())
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                zipCodeResponse.value = response
            }, { _ ->
                zipCodeResponse.value = null
            })
        )
    }
}
