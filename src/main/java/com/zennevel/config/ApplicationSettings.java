/*
 * Reads app-wide switches, the inactive UI type string and the score-freeze notification list
 * under the application.settings keys, using the context given at construction. Nothing is cached:
 * every call asks ConfigLoader again, so each value is whatever it returns at that moment.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Application settings
 */
public class ApplicationSettings {
    private final Context context;

    public ApplicationSettings(final Context context) {
        // A null context is refused at construction instead of at the first lookup.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public boolean isActivityDetectionAutostart() {
        return ConfigLoader.getBoolean(context, "application.settings.has_activity_detection_autostart");
    }

    public boolean isTagAutostart() {
        return ConfigLoader.getBoolean(context, "application.settings.has_tag_autostart");
    }

    public boolean isMultipleAccountSupport() {
        return ConfigLoader.getBoolean(context, "application.settings.has_multiple_account_support");
    }

    public boolean isStatusCheckNotifications() {
        return ConfigLoader.getBoolean(context, "application.settings.enable_status_check_notifications");
    }

    public String getInactiveUiType() {
        return ConfigLoader.getString(context, "application.settings.inactive_ui_type");
    }

    /**
     * The only getter here that reads an array; it is returned straight from
     * ConfigLoader.getStringArray.
     */
    public String[] getScoreFreezeNotifications() {
        return ConfigLoader.getStringArray(context, "application.settings.score_freeze_notifications");
    }
}
