/*
 * Maps the JSON key AccountBalance to a String property, in the same shape as BalanceResponse.
 */
package com.torralix.bets.app.ui.feature.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppFlyerMetaResponse(@Expose @SerializedName("AccountBalance")
                                 val accountBalance: String)
