/*
 * Dagger module for the session screen that declares no bindings.
 */
package com.torralix.bets.app.ui.feature.session

import dagger.Module

@Module
class SessionFragmentModule
