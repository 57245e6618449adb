package com.zennevel.mydriveapp.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTime;

/**
 * Sets the alarm that runs NotificationCheckReceiver, which posts a pending milestone and sets the
 * next alarm itself. A new alarm replaces the one set before.
 */
public class NotificationCounter {

    private final Context context;
    private final AlarmManager alarmManager;

    public NotificationCounter(Context context) {
        this(context, (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    public NotificationCounter(Context context, AlarmManager alarmManager) {
        this.context = context;
        this.alarmManager = alarmManager;
    }

    public void scheduleAlarm(DateTime time) {
        Intent intent = new Intent(context, NotificationCheckReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.RTC, time.getMillis(), pendingIntent);
    }

    /**
     * Runs the check now; the receiver decides whether a milestone is due.
     */
    public void refresh() {
        scheduleAlarm(DateTime.now());
    }
}
