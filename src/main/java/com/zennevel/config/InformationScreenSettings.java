/*
 * Tells whether the information screen's car details are enabled by reading the car_info_enabled
 * boolean through ConfigLoader with the non-null context given at construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Information screen's settings
 */
public class InformationScreenSettings {
    private final Context context;

    public InformationScreenSettings(final Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public boolean isCarInfoEnabled() {
        return ConfigLoader.getBoolean(context, "information_screen.settings.car_info_enabled");
    }
}
