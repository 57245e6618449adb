/*
 * Returns the configured list of profile widgets as a String array from
 * ConfigLoader.getStringArray. The list is read again on each call, using the Context checked
 * non-null at construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ProfileScreenWidgetSettings {

    private final Context context;

    public ProfileScreenWidgetSettings(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String[] getWidgets() {

        return ConfigLoader.getStringArray(context, "profile_screen_widget.settings.widgets");
    }
}
