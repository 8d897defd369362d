/*
 * Gson model for the version endpoint; both fields are strings that SplashViewModel parses as
 * integers and compares with the build's version code.
 */
package com.torralix.bets.app.ui.feature.splash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
        @Expose
        @SerializedName("androidMinVersion")
        val androidMinVersion: String,

        @Expose
        @SerializedName("androidMaxVersion")
        val androidMaxVersion: String
)
