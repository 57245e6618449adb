/*
 * Adapts DailyCheckStore to LastReminderProvider, so the reminder scheduler treats the last
 * daily-check run time as its last reminder time.
 */
package com.zennevel.mydriveapp.status.schedule;

import com.zennevel.mydriveapp.schedule.LastReminderProvider;
import com.zennevel.mydriveapp.status.DailyCheckStore;

import org.joda.time.LocalDateTime;

class LastCheckTimeAdapter implements LastReminderProvider {
  private final DailyCheckStore statusProvider;

  LastCheckTimeAdapter(DailyCheckStore statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override public LocalDateTime getLastReminder() {
    // Passes the stored value through unchanged, including whatever the store returns before any
    // run has been recorded.
    return statusProvider.getLastRunDateTime();
  }
}
