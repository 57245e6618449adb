/*
 * Works out when the next reminder is due and passes that time with the PendingIntent to a
 * Scheduler. The time of day always comes from the settings, and only the date is computed.
 */
package com.zennevel.mydriveapp.schedule;

import com.zennevel.mydriveapp.utils.DateTimeSource;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class ReminderScheduler {

    private final PendingIntentProvider pendingIntent;
    private final DateTimeSource reminderTimeStore;
    private final LastReminderProvider lastReminderProvider;
    private final ReminderSettings reminderSettings;
    private final Scheduler scheduler;

    public ReminderScheduler(
            PendingIntentProvider pendingIntent,
            DateTimeSource reminderTimeStore,
            LastReminderProvider lastReminderProvider,
            ReminderSettings reminderSettings,
            Scheduler scheduler) {
        this.pendingIntent = pendingIntent;
        this.reminderTimeStore = reminderTimeStore;
        this.lastReminderProvider = lastReminderProvider;
        this.reminderSettings = reminderSettings;
        this.scheduler = scheduler;
    }

    public void scheduleNextReminder() {
        LocalTime time = reminderSettings.getTime();
        LocalDate date = computeReminderDate(time);
        scheduler.schedule(pendingIntent, date.toDateTime(time));
    }

    /**
     * For example, with a 3-day interval and a last reminder Monday 10:00, at Tuesday 12:00 the
     * date is Thursday. With no pending last reminder, a setting of 18:00 at 12:00 gives today,
     * and 09:00 gives tomorrow.
     */
    private LocalDate computeReminderDate(LocalTime time) {
        LocalDateTime lastReminder = lastReminderProvider.getLastReminder();
        LocalDateTime now = reminderTimeStore.getLocalDateTime();
        Days interval = reminderSettings.getInterval();
        // A null last reminder skips this branch.
        if (lastReminder != null && lastReminder.plus(interval).isAfter(now)) {
            return lastReminder.plus(interval).toLocalDate();
        }
        // If the setting equals the current time exactly, isAfter is false and the reminder goes
        // to tomorrow.
        if (time.isAfter(now.toLocalTime())) {
            return now.toLocalDate();
        }
        return now.toLocalDate().plus(Days.ONE);
    }
}
