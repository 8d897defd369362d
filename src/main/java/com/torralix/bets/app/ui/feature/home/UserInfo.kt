/*
 * Immutable user record holding identity, account identifiers and a nested XpbUser; equality
 * compares every field.
 */
package com.torralix.bets.app.ui.feature.home

data class UserInfo(
    val userId: Int,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val customerId: String,
    val accountId: String,
    val domain: String,
    val xpbUser: XpbUser
)
