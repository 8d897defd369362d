/*
 * Class with no members, so an instance carries no data beyond its type.
 */
package com.torralix.bets.app.ui.feature.home

class EmptyResponse
