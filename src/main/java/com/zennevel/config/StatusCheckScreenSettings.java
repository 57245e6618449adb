/*
 * Reads the format string for the tag battery's last-updated date and time from ConfigLoader under
 * status_check_screen.settings. It is fetched on each call through the constructor-checked
 * Context.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class StatusCheckScreenSettings {
    private final Context context;

    public StatusCheckScreenSettings(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getTagBatteryLastUpdatedDateTimeFormat() {

        return ConfigLoader.getString(context, "status_check_screen.settings.tag_battery_last_updated_date_time_format");
    }
}
