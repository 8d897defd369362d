/*
 * Navigator type for RegisterViewModel, which declares no callbacks.
 */
package com.torralix.bets.app.ui.feature.register

interface RegisterNavigator {

}
