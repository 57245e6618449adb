/*
 * Provides the Dagger subcomponent that injects a TripListFragment, with a module that builds the
 * fragment's translations, settings, list adapter binder, displayer and trip services. Most
 * providers build their object from a Context or Resources. The Context, Resources,
 * MyDriveApplication and TripListAdapter they take must come from a parent component or other
 * bindings. None of the providers has a scope annotation, so Dagger calls a provider again for
 * each object it injects rather than sharing one instance.
 */
package com.zennevel.mydriveapp.trips.injection

import android.content.Context
import android.content.res.Resources
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.zennevel.config.NoTripScreenTranslations
import com.zennevel.config.TripListScreenSettings
import com.zennevel.config.TripListTranslations
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication
import com.zennevel.mydriveapp.trips.HideTripService
import com.zennevel.mydriveapp.trips.TripConfig2
import com.zennevel.mydriveapp.trips.TripInfoProvider
import com.zennevel.mydriveapp.trips.TripListDisplayer
import com.zennevel.mydriveapp.trips.TripListFragment
import com.zennevel.mydriveapp.trips.list.TripListAdapter
import com.zennevel.mydriveapp.trips.list.TripListAdapterBinder
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules=arrayOf(TripListFragmentSubComponent.ComponentModuleForProviders::class))
interface TripListFragmentSubComponent: AndroidInjector<TripListFragment> {
    /**
     * Generated through AndroidInjector.Builder, which takes the TripListFragment instance and
     * builds this subcomponent to inject it.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TripListFragment>()

    @Module
    class ComponentModuleForProviders() {
        @Provides
        fun provideTripListTranslations(context: Context): TripListTranslations {
            return TripListTranslations(context)
        }

        @Provides
        fun provideTripListScreenSettings(context: Context): TripListScreenSettings {
            return TripListScreenSettings(context)
        }

        @Provides
        fun provideDynamicSettingsHelper(app: MyDriveApplication) = app.phoneNumberHelper

        @Provides
        fun provideTripListAdapterBinder(context: Context): TripListAdapterBinder {
            // The inflater comes from the injected Context, so the views it inflates use that
            // Context's theme.
            val inflater = LayoutInflater.from(context)
            return TripListAdapterBinder(inflater)
        }

        @Provides
        fun provideTripListDisplayer(context: Context, tripListAdapter: TripListAdapter): TripListDisplayer {
            // Each displayer gets its own new vertical LinearLayoutManager wrapped around the
            // injected adapter.
            return TripListDisplayer(tripListAdapter, LinearLayoutManager(context))
        }

        @Provides
        fun provideNoTripScreenTranslations(context: Context): NoTripScreenTranslations {
            return NoTripScreenTranslations(context)
        }

        /**
         * Dagger matches providers by return type, not method name, so this method supplies
         * TripInfoProvider.
         */
        @Provides
        fun provideHideTripService(): TripInfoProvider {
            return TripInfoProvider()
        }

        @Provides
        fun provideTripInfoProvider(): HideTripService {
            return HideTripService()
        }

        @Provides
        fun provideTripSettingsProvider(resources: Resources): TripConfig2 {
            return TripConfig2(resources)
        }

    }
}
