/*
 * Dagger module for this fragment that declares no bindings.
 */
package com.torralix.bets.app.ui.feature.mywagers

import dagger.Module

@Module
class MyWagersFragmentModule {}
