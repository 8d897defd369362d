/*
 * Dagger module for the results fragment that declares no bindings.
 */
package com.torralix.bets.app.ui.feature.results

import dagger.Module

@Module
class ResultsFragmentModule {
}
