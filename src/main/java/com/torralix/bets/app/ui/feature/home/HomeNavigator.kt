/*
 * Extends BaseNavigator with showing a message by string resource id and setting the wager pad
 * visibility.
 */
package com.torralix.bets.app.ui.feature.home

import com.torralix.bets.app.ui.base.BaseNavigator

interface HomeNavigator : BaseNavigator {

        fun displayMessage(messageResId: Int)

        fun wagerPadViewUpdate(visibility:Int)

}
