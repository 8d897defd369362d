/*
 * Gives view models the app context and the two storage services through the DataManager
 * interface. Dagger passes all of them in at construction, and each getter returns that same
 * instance on every call.
 */
package com.torralix.bets.app.data.manager

import android.content.Context
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService
import com.torralix.bets.app.data.storage.remote.api.ApiHeaders
import com.torralix.bets.app.data.storage.remote.api.RemoteApiService
import javax.inject.Inject

class AppDataManager @Inject constructor(
    private val context: Context,
    appHeaders: ApiHeaders,
    private val remoteApiService: RemoteApiService,
    private val sharedPrefsService: SharedPrefsService
) : DataManager {

    override fun getContext(): Context = context

    override fun getSharedPrefsService(): SharedPrefsService = sharedPrefsService

    override fun getRemoteApiService(): RemoteApiService = remoteApiService
}
