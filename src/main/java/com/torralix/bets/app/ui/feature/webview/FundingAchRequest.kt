/*
 * Gson body for an ACH deposit, built in WebViewActivity.showSuccess from the stored amount, a
 * funding method id, and the Plaid public token (sent as plaidAccessToken), first account id and
 * Link session id.
 */
package com.torralix.bets.app.ui.feature.webview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FundingAchRequest(
    @Expose
    @SerializedName("amount")
    val amount: String,
    @Expose
    @SerializedName("fundingMethodId")
    val fundingMethodId: Int,
    @Expose
    @SerializedName("plaidAccessToken")
    val plaidAccessToken: String,
    @Expose
    @SerializedName("plaidAccountId")
    val plaidAccountId: String,
    @Expose
    @SerializedName("plaidLinkSessionId")
    val plaidLinkSessionId: String
)
