/*
 * Groups two small holders that are built from a Context. PreferenceTripSettings reads trip list
 * settings from ConfigLoader by key on every call, so it caches nothing. TripStoreHolder creates a
 * TripListTranslations at construction and keeps it together with the context.
 */
package com.zennevel.mydriveapp.trips;

import android.content.Context;

import com.zennevel.config.TripListTranslations;
import com.zennevel.mydriveapp.utils.ConfigLoader;

public class TripSettingsFactory {

    public static class TripStoreHolder {
        private final TripListTranslations dataStore;
        private final Context context;

        public TripStoreHolder(Context context) {
            this.context = context;
            this.dataStore = new TripListTranslations(context);
        }
    }

    public static class PreferenceTripSettings implements TripListSettings {
        private final Context context;

        public PreferenceTripSettings(Context context) {
            this.context = context;
        }

        @Override
        public int getTripsPerPage() {
            return ConfigLoader.getInt(context, "trip_list_screen.settings.trips_per_page");
        }

        @Override
        public String getDistanceUnit() {
            // Read through getHtmlString; TripFormatter.describeTrip places this text after the
            // distance.
            return ConfigLoader.getHtmlString(context, "trip_list_screen.settings.distance_unit_long");
        }
    }
}
