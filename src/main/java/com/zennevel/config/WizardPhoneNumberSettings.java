/*
 * Reads phone number screen settings, an input pattern string and a list of preset countries,
 * fetched through ConfigLoader with the non-null context given at construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Wizard Phone Number Screen Settings
 */
public class WizardPhoneNumberSettings {
    private final Context context;

    public WizardPhoneNumberSettings(final Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getInputRegex() {
        // Returned as the raw string; compiling or matching it is left to callers.
        return ConfigLoader.getString(context, "wizard_phone_number_screen.settings.input_regex");
    }

    public String[] getPresetCountries() {
        return ConfigLoader.getStringArray(context, "wizard_phone_number_screen.settings.preset_countries");
    }
}
