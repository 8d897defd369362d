/*
 * Declares through dagger.android which fragments and dialog fragments can be injected, and which
 * module each one's subcomponent installs. For each abstract method Dagger builds a subcomponent
 * and a map entry keyed by the returned class. At injection time the host's
 * DispatchingAndroidInjector looks up the fragment's class in that map. A fragment type not listed
 * here has no entry, so injecting it through this map fails.
 */
package com.torralix.bets.app.ui.feature.home;

import com.torralix.bets.app.ui.feature.dialog.InvalidZipDialogFragment;
import com.torralix.bets.app.ui.feature.dialog.SurveyDialogFragment;
import com.torralix.bets.app.ui.feature.dialog.ZipDialogFragment;
import com.torralix.bets.app.ui.feature.more.MoreFragment;
import com.torralix.bets.app.ui.feature.more.MoreFragmentModule;
import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragment;
import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragmentModule;
import com.torralix.bets.app.ui.feature.results.ResultFragment;
import com.torralix.bets.app.ui.feature.results.ResultsFragmentModule;
import com.torralix.bets.app.ui.feature.session.SessionFragment;
import com.torralix.bets.app.ui.feature.session.SessionFragmentModule;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HomeFragmentProvider {

    /**
     * HomeFragment and the four dialog fragments below all install HomeFragmentModule, so each
     * gets its own subcomponent with the same bindings.
     */
    @ContributesAndroidInjector(modules = {HomeFragmentModule.class})
    abstract HomeFragment bindHomeFragment();

    @ContributesAndroidInjector(modules = MyWagersFragmentModule.class)
    abstract MyWagersFragment bindCreateMyWagersFragment();

    /**
     * The map key comes from the return type, SessionFragment, not from the method name.
     */
    @ContributesAndroidInjector(modules = SessionFragmentModule.class)
    abstract SessionFragment bindLoginFragment();

    @ContributesAndroidInjector(modules = MoreFragmentModule.class)
    abstract MoreFragment bindMoreFragment();

    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract SurveyDialogFragment bindSurveyDialogFragment();

    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract ZipDialogFragment bindZipDialogFragment();

    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract InvalidZipDialogFragment bindInvalidZipDialogFragment();

    @ContributesAndroidInjector(modules = HomeFragmentModule.class)
    abstract AppRatingDialogFragment bindAppRatingDialogFragment();

    @ContributesAndroidInjector(modules = ResultsFragmentModule.class)
    abstract ResultFragment bindResultsFragment();
}
