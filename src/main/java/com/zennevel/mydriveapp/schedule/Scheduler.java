/*
 * Schedules a PendingIntent to run at a given date and time.
 */
package com.zennevel.mydriveapp.schedule;

import org.joda.time.DateTime;

public interface Scheduler {

    void schedule(PendingIntentProvider pendingIntent, DateTime when);
}
