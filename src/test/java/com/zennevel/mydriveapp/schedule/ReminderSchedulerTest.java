package com.zennevel.mydriveapp.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zennevel.mydriveapp.utils.SystemDateTimeProvider;

import org.joda.time.DateTimeUtils;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderSchedulerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = context.getSystemService(AlarmManager.class);

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Sets the alarm with "now" at 2 Mar 10:00, reminders at 09:00 or 11:00, every 3 days. */
    private long alarmAt(String lastReminder, int hour) {
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(2026, 3, 2, 10, 0).toDateTime().getMillis());
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("reminder"), PendingIntent.FLAG_IMMUTABLE);
        ReminderSettings settings = new ReminderSettings() {
            public LocalTime getTime() { return new LocalTime(hour, 0); }
            public Days getInterval() { return Days.THREE; }
        };
        new ReminderScheduler(() -> intent, new SystemDateTimeProvider(),
                () -> lastReminder == null ? null : LocalDateTime.parse(lastReminder), settings,
                new AlarmScheduler(alarms)).scheduleNextReminder();
        return shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
    }

    private static long at(int day, int hour) {
        return new LocalDateTime(2026, 3, day, hour, 0).toDateTime().getMillis();
    }

    @Test
    public void theNextReminderIsTheLastPlusTheIntervalElseTodayOrTomorrowAtTheSetTime() {
        assertEquals(at(4, 9), alarmAt("2026-03-01T09:00", 9));
        assertEquals(at(2, 11), alarmAt(null, 11));
        assertEquals(at(3, 9), alarmAt(null, 9));
        assertEquals(at(3, 9), alarmAt("2026-02-20T09:00", 9));
    }
}
