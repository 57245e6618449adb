/*
 * Reads settings and autostart flags from the app configuration through ConfigLoader, serving both
 * SettingsSource and AutostartSettings from one class. Each getter looks up its key again on every
 * call, so no values are cached. The status-check run time and interval are converted into
 * Joda-Time types.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

import org.joda.time.Days;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class SettingsReaders {

    public static class PreferenceSettings implements SettingsSource, AutostartSettings {
        private final Context context;
        /**
         * Shared by all instances. Joda formatters are immutable and thread-safe, so one static
         * instance is enough.
         */
        private static final DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm");

        public PreferenceSettings(Context context) {
            this.context = context;
        }

        @Override
        public boolean isActivityDetectionEnabled() {
            return ConfigLoader.getBoolean(context, "application.settings.default_activity_detection_enabled");
        }

        @Override
        public boolean hasTagAutostart() {
            return ConfigLoader.getBoolean(context, "application.settings.has_tag_autostart");
        }

        @Override
        public boolean areStatusCheckNotificationsEnabled() {
            return ConfigLoader.getBoolean(context, "application.settings.enable_status_check_notifications");
        }

        @Override
        public boolean isStatusCheckScreenEnabled() {
            return ConfigLoader.getBoolean(context, "application.settings.enable_status_check_screen");
        }

        @Override
        public LocalTime getStatusCheckDailyRunTime() {
            String runTime = ConfigLoader.getString(context, "application.settings.status_check_daily_run_time");
            // The configured string must be in 24-hour hours:minutes form, so "06:30" gives 06:30.
            // Any other shape makes parseLocalTime throw IllegalArgumentException.
            return timeFormat.parseLocalTime(runTime);
        }

        @Override
        public Days getStatusCheckInterval() {
            // The configured integer is a count of days, so 7 becomes Days.days(7).
            return Days.days(ConfigLoader.getInt(context, "application.settings.status_check_interval_days"));
        }
    }
}
