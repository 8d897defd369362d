/*
 * Holds the title, body and data map of one incoming push, built by the messaging service and read
 * when the system notification is shown.
 */
package com.torralix.bets.app.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Notification(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("body")
    val body: String?,

    @Expose
    @SerializedName("data")
    val data: Map<String, String>?
)
