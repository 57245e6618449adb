/*
 * Fetches the trip detail screen's text for an unknown value from ConfigLoader under
 * trip_detail_screen.translations.unknown, using a Context the constructor checked to be non-null.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class TripDetailScreenTranslations {
    private final Context context;

    public TripDetailScreenTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getUnknown() {

        return ConfigLoader.getString(context, "trip_detail_screen.translations.unknown");
    }
}
