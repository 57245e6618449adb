/*
 * Looks up the settings screen's user-preferences section heading and its mute-notifications label
 * from ConfigLoader under settings_screen.translations.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class SettingsScreenTranslations {
    private final Context context;

    public SettingsScreenTranslations(Context context) {

        // A null Context is refused here, so both getters can hand it straight to ConfigLoader.
        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getSectionUserPreferences() {

        return ConfigLoader.getString(context, "settings_screen.translations.section_user_preferences");
    }

    public String getPreferenceMuteNotifications() {

        return ConfigLoader.getString(context, "settings_screen.translations.preference_mute_notifications");
    }
}
