package com.zennevel.telematics.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class AlarmManagerScheduler implements AlarmScheduler {
    private final AlarmManager alarmManager;

    public AlarmManagerScheduler(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void schedule(long timeMillis, PendingIntent intent) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, intent);
    }
}
