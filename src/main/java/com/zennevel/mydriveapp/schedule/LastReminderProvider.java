/*
 * Supplies the time of the last reminder, or null.
 */
package com.zennevel.mydriveapp.schedule;

import org.joda.time.LocalDateTime;

public interface LastReminderProvider {

    LocalDateTime getLastReminder();
}
