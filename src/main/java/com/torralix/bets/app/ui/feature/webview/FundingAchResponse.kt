/*
 * Gson result of an ACH deposit; WebViewActivity treats errorCode 0 as success and otherwise shows
 * errorMessage.
 */
package com.torralix.bets.app.ui.feature.webview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FundingAchResponse(
    @Expose
    @SerializedName("errorCode")
    val errorCode: Int,
    @Expose
    @SerializedName("errorMessage")
    val errorMessage: String
)
