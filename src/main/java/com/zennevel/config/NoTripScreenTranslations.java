/*
 * Looks up the four text strings of the no-trips screen from ConfigLoader, each under a fixed
 * no_trip_screen.translations key. The lookup runs on every call and nothing is cached.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class NoTripScreenTranslations {
    private final Context context;

    public NoTripScreenTranslations(Context context) {

        // The null check here guarantees that the context every getter passes to ConfigLoader is
        // non-null.
        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getNoTripsRecorded() {

        return ConfigLoader.getString(context, "no_trip_screen.translations.no_trips_recorded");
    }

    public String getNoTripsMessage() {

        return ConfigLoader.getString(context, "no_trip_screen.translations.no_trips_message");
    }

    public String getRecordYourFirstTrip() {

        return ConfigLoader.getString(context, "no_trip_screen.translations.record_your_first_trip");
    }

    public String getWifiNotEnabledError() {

        return ConfigLoader.getString(context, "no_trip_screen.translations.wifi_not_enabled_error");
    }
}
