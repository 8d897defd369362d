/*
 * Dagger module that supplies the MoreAdapter injected into MoreFragment, built with the graph's
 * DataManager.
 */
package com.torralix.bets.app.ui.feature.more

import com.torralix.bets.app.data.manager.DataManager

import dagger.Module
import dagger.Provides

@Module
class MoreFragmentModule {

    @Provides
    fun provideMoreAdapter(dataManager: DataManager): MoreAdapter {
        return MoreAdapter(dataManager)
    }
}
