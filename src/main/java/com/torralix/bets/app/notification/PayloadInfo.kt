/*
 * Plain value holder for the navigation and race fields of a push payload.
 */
package com.torralix.bets.app.notification

data class PayloadInfo(
    val nav: String?,
    val trackId: String?,
    val url: String?,
    val raceNo: String?,
    val countryCode: String?,
    val title: String?,
    val body: String?
)
