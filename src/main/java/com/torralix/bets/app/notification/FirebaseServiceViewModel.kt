/*
 * Holds no logic of its own and only exposes BaseViewModel's dataManager, which the messaging
 * service uses to read shared preferences.
 */
package com.torralix.bets.app.notification

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.base.BaseNavigator
import com.torralix.bets.app.ui.base.BaseViewModel

class FirebaseServiceViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {

    companion object {
        private val TAG = FirebaseServiceViewModel::class.java.name
    }
}
