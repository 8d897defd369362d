/*
 * Immutable record of account state, names, uid, sn and an xAuthToken string.
 */
package com.torralix.bets.app.ui.feature.home

data class XpbUser(
    val accountState: String,
    val displayName: String,
    val givenName: String,
    val uid: String,
    val sn: String,
    val xAuthToken: String
)
