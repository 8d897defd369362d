/*
 * Holds one account balance, read as text from the JSON key AccountBalance.
 */
package com.torralix.bets.app.ui.feature.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalanceResponse(
    @Expose @SerializedName("AccountBalance") val accountBalance:String
)
