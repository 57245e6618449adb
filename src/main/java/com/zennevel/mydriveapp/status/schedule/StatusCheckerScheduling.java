/*
 * Wires a ReminderScheduler for the daily status check from Android-backed pieces: the broadcast
 * intent factory, the system clock, the stored last-run time, the preference settings and the
 * system AlarmManager.
 */
package com.zennevel.mydriveapp.status.schedule;

import android.app.AlarmManager;
import android.content.Context;

import com.zennevel.mydriveapp.schedule.AlarmScheduler;
import com.zennevel.mydriveapp.schedule.ReminderScheduler;
import com.zennevel.mydriveapp.settings.SettingsReaders;
import com.zennevel.mydriveapp.status.DailyCheckPreferences;
import com.zennevel.mydriveapp.utils.SystemDateTimeProvider;

public final class StatusCheckerScheduling {

  public static ReminderScheduler createScheduler(Context context) {
    // Each call builds a fresh set of collaborators, and none of them is cached in this class.
    return new ReminderScheduler(new AlarmPendingIntentFactory(context),
        new SystemDateTimeProvider(), new LastCheckTimeAdapter(new DailyCheckPreferences(context)),
        new ScheduleSettingsAdapter(new SettingsReaders.PreferenceSettings(context)),  new AlarmScheduler((AlarmManager)
        context.getSystemService(Context.ALARM_SERVICE)));
  }
}
