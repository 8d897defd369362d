/*
 * Holds the Link token string that Gson reads from the plaidToken field.
 */
package com.torralix.bets.app.ui.feature.plaid

import com.google.gson.annotations.SerializedName

data class LinkToken(@SerializedName("plaidToken") val link_token: String)
