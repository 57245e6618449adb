/*
 * Handles the periodic check alarm. Each broadcast first schedules the next reminder, then builds
 * an AlarmScheduler from the legal settings, the default shared preferences and the system clock.
 * If the interval has passed since the last run, it posts any pending milestone notification and
 * records now as the last run. It then arms the next check alarm at now plus the interval, whether
 * or not the check was due. The scheduler field carries the instance from onReceive to
 * scheduleNextCheck, so scheduleNextCheck needs onReceive to have set it first.
 */
package com.zennevel.mydriveapp.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.milestones.MilestonePreferences;
import com.zennevel.mydriveapp.milestones.Milestones;
import com.zennevel.mydriveapp.status.NetworkAvailabilityCheck;
import com.zennevel.mydriveapp.status.SuppressionCheck;
import com.zennevel.mydriveapp.status.schedule.StatusCheckerScheduling;
import com.zennevel.mydriveapp.terms.LegalStrings;
import com.zennevel.mydriveapp.utils.DateTimeSource;
import com.zennevel.mydriveapp.utils.SystemDateTimeProvider;

import org.joda.time.DateTime;

public class NotificationCheckReceiver extends BroadcastReceiver {

    /**
     * Set in each onReceive before scheduleNextCheck reads it.
     */
    private AlarmScheduler scheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        scheduleNextReminder(context);

        LegalStrings.LegalSettings settings = new LegalStrings.LegalSettings(context);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        LastRunStore lastRunStore = new LastRunStore(preferences);
        DateTimeSource dateTimeSource = new SystemDateTimeProvider();
        scheduler = new AlarmScheduler(settings, lastRunStore, dateTimeSource);
        if (scheduler.isDue()) {
            // A new NetworkAvailabilityCheck decides whether the notification is suppressed.
            sendStatusNotification(context, new NetworkAvailabilityCheck(), preferences);
            final DateTime currentTime = dateTimeSource.getDateTime();
            // The last run is saved after the notification attempt, whether or not anything was
            // shown, so the next attempt waits a full interval.
            lastRunStore.setLastRunTime(currentTime);

        }
        scheduleNextCheck(context);
    }

    private void scheduleNextReminder(Context context) {
        StatusCheckerScheduling.createScheduler(context).scheduleNextReminder();
    }

    private void sendStatusNotification(Context context, SuppressionCheck status, SharedPreferences preferences) {
        StatusNotifier notifier = createStatusNotifier(context, status, preferences);
        notifier.notifyIfNeeded();
    }

    private StatusNotifier createStatusNotifier(Context context, SuppressionCheck status, SharedPreferences preferences) {
        MilestonePreferences milestonePreferences = new MilestonePreferences(preferences);
        NotificationPoster poster = new NotificationPoster(context, new Milestones.MilestoneTranslations(context));
        return new StatusNotifier(status, milestonePreferences, poster, new Milestones.MilestoneSettings(context));
    }

    private void scheduleNextCheck(Context context) {
        NotificationCounter counter = new NotificationCounter(context);
        counter.scheduleAlarm(scheduler.getNextRunTime());
    }

}
