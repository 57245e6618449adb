/*
 * Scheduler that sets a one-shot AlarmManager alarm with the RTC clock, which uses wall-clock time
 * and does not wake the device.
 */
package com.zennevel.mydriveapp.schedule;

import android.app.AlarmManager;

import org.joda.time.DateTime;

public class AlarmScheduler implements Scheduler {

    private final AlarmManager alarmManager;

    public AlarmScheduler(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    @Override
    public void schedule(PendingIntentProvider pendingIntentProvider, DateTime dateTime) {
        // An earlier alarm with the same PendingIntent is replaced.
        alarmManager.set(AlarmManager.RTC, dateTime.getMillis(), pendingIntentProvider.getPendingIntent());
    }
}
