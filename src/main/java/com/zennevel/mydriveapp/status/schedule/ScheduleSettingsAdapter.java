/*
 * Exposes the status check's daily run time and its interval in days from SettingsSource through
 * the ReminderSettings interface, so the generic reminder scheduler can read them.
 */
package com.zennevel.mydriveapp.status.schedule;

import com.zennevel.mydriveapp.schedule.ReminderSettings;
import com.zennevel.mydriveapp.settings.SettingsSource;

import org.joda.time.Days;
import org.joda.time.LocalTime;

class ScheduleSettingsAdapter implements ReminderSettings {
  private final SettingsSource settings;

  ScheduleSettingsAdapter(SettingsSource settings) {
    this.settings = settings;
  }

  @Override public LocalTime getTime() {
    return settings.getStatusCheckDailyRunTime();
  }

  @Override public Days getInterval() {
    return settings.getStatusCheckInterval();
  }
}
