/*
 * Registration view model with no behavior of its own beyond BaseViewModel, typed to
 * RegisterNavigator; its companion holds the class's fully qualified name.
 */
package com.torralix.bets.app.ui.feature.register

import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.ui.base.BaseViewModel

class RegisterViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<RegisterNavigator>(dataManager, schedulerProvider) {

    companion object {
        private val TAG = RegisterViewModel::class.java.name
    }

}
