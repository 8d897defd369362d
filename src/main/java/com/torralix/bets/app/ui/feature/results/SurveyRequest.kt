/*
 * Holds a user id that Gson serializes under the userId key.
 */
package com.torralix.bets.app.ui.feature.results

import com.google.gson.annotations.SerializedName

data class SurveyRequest(@SerializedName("userId") val userId: Int)
