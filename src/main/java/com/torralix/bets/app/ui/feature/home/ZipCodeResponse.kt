/*
 * Maps a zip code lookup JSON reply through Gson SerializedName keys.
 */
package com.torralix.bets.app.ui.feature.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists; missing keys keep their defaults,
 * and restricted then stays true.
 */
data class ZipCodeResponse(

    @SerializedName("exists")
    val exists: Boolean = false,

    @SerializedName("__hashCodeCalc")
    val hashCodeCalc: Boolean = false,

    @SerializedName("location")
    val location: List<Location> = emptyList(),

    @SerializedName("restricted")
    val restricted: Boolean = true

) {
    data class Location(

        @SerializedName("city")
        val city: String = "",

        @SerializedName("__hashCodeCalc")
        val hashCodeCalc: Boolean = false,

        @SerializedName("state")
        val state: String = ""
    )
}
