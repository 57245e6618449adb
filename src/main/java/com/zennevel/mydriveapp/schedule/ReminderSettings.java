/*
 * Gives the reminder's time of day and the number of days between reminders.
 */
package com.zennevel.mydriveapp.schedule;

import org.joda.time.Days;
import org.joda.time.LocalTime;

public interface ReminderSettings {

    LocalTime getTime();

    Days getInterval();
}
