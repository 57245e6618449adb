/*
 * Static setters that assign collaborators straight into TripListFragment's fields. They must run
 * after the fragment exists and before it reads those fields; injectRepository stores a
 * TripListPresenter and injectDataStore a TripListTranslations.
 */
package com.zennevel.mydriveapp.trips;

import com.zennevel.config.TripListTranslations;
import com.zennevel.mydriveapp.accountstate.AccountState;

public final class TripInjector {

    public static void injectRepository(TripListFragment fragment, TripListPresenter repository) {
        fragment.tripListPresenter = repository;
    }

    public static void injectDataStore(TripListFragment fragment, TripListTranslations settings) {
        fragment.translations = settings;
    }

    public static void injectAccountState(TripListFragment fragment, AccountState accountState) {
        fragment.accountSuspendedPresenter = accountState;
    }

    public static void injectFormatter(TripListFragment fragment, TripFormatter tripHelper) {
        fragment.tripHelper = tripHelper;
    }
}
