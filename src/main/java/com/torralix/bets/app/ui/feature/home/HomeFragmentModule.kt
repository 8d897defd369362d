/*
 * Dagger module with no bindings; including it adds nothing to a component.
 */
package com.torralix.bets.app.ui.feature.home

import dagger.Module

@Module
class HomeFragmentModule
