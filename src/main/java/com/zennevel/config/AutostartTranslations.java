/*
 * Supplies autostart text: the minimum-level picker title, a battery level label and the
 * below-minimum warning dialog's title, message and button. Each is read through ConfigLoader by
 * key under autostart.translations with a context that must not be null.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Autostart translations
 */
public class AutostartTranslations {
    private final Context context;

    public AutostartTranslations(final Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getSelectMinimumLevelTitle() {
        return ConfigLoader.getString(context, "autostart.translations.select_minimum_level_title");
    }

    public String getBatteryLevelLabel(final String level) {
        // Every literal #{level} in the loaded string becomes level, so "Level #{level}%" with
        // "20" gives "Level 20%"; a null level makes String.replace throw NullPointerException.
        return ConfigLoader.getString(context, "autostart.translations.battery_level_label").replace("#{level}", level);
    }

    public String getBatteryBelowMinimumLevelTitle() {
        return ConfigLoader.getString(context, "autostart.translations.battery_below_minimum_level_title");
    }

    public String getBatteryBelowMinimumLevelMessage() {
        return ConfigLoader.getString(context, "autostart.translations.battery_below_minimum_level_message");
    }

    public String getBatteryBelowMinimumLevelPositiveButton() {
        return ConfigLoader.getString(context, "autostart.translations.battery_below_minimum_level_positive_button");
    }
}
