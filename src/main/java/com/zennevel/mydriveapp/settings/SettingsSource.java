/*
 * Exposes the status-check settings: whether notifications and the screen are on, the daily run
 * time, and the interval in days.
 */
package com.zennevel.mydriveapp.settings;

import org.joda.time.Days;
import org.joda.time.LocalTime;

public interface SettingsSource {
    boolean areStatusCheckNotificationsEnabled();
    boolean isStatusCheckScreenEnabled();
    LocalTime getStatusCheckDailyRunTime();
    Days getStatusCheckInterval();
}
