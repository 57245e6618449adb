/*
 * Decides whether the periodic status check is due and when it should run next. The interval in
 * minutes comes from the reminder settings, the current time from an injectable clock, and the
 * last run from a LastRunStore. isDue compares now with the last run plus the interval, and
 * getNextRunTime adds the interval to now.
 */
package com.zennevel.mydriveapp.notification;

import com.zennevel.mydriveapp.terms.TermsState;
import com.zennevel.mydriveapp.utils.DateTimeSource;

import org.joda.time.DateTime;

class AlarmScheduler {

    private final TermsState reminderSettings;
    private final LastRunStore lastRunStore;
    private final DateTimeSource clock;

    AlarmScheduler(TermsState reminderSettings, LastRunStore lastRunStore, DateTimeSource clock) {
        this.reminderSettings = reminderSettings;
        this.lastRunStore = lastRunStore;
        this.clock = clock;
    }

    /**
     * The interval in minutes comes from getCheckFrequencyMinutes. For example, an interval of 60 at 10:00 gives
     * 11:00.
     */
    DateTime getNextRunTime() {
        final int intervalInMinutes = reminderSettings.getCheckFrequencyMinutes();
        final DateTime currentTime = clock.getDateTime();
        return currentTime.plusMinutes(intervalInMinutes);
    }

    /**
     * The check is due when now is at or past the last run plus the interval. For example, a last
     * run at 09:00 with an interval of 60 gives 10:00, and 10:00 exactly counts as due.
     */
    boolean isDue() {
        final DateTime currentTime = this.clock.getDateTime();
        final int minutes = reminderSettings.getCheckFrequencyMinutes();
        final DateTime nextRun = lastRunStore.getLastRunTime().plusMinutes(minutes);
        return currentTime.isEqual(nextRun) || currentTime.isAfter(nextRun);
    }

}
