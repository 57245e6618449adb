/*
 * Reads the trip list screen's two date-time format strings and its hide-trips switch from
 * ConfigLoader under trip_list_screen.settings. Each is read on every call.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class TripListScreenSettings {
    private final Context context;

    public TripListScreenSettings(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getTripTitleDateTimeFormat() {

        return ConfigLoader.getString(context, "trip_list_screen.settings.trip_title_date_time_format");
    }

    public String getTripHeaderDateTimeFormat() {

        return ConfigLoader.getString(context, "trip_list_screen.settings.trip_header_date_time_format");
    }

    /**
     * Unlike the two format getters, this one is read through getBoolean and returned as read.
     */
    public boolean isHideTrips() {

        return ConfigLoader.getBoolean(context, "trip_list_screen.settings.hide_trips");
    }
}
