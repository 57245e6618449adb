/*
 * Contract for persisting the last daily-check run time and the minimum phone battery level.
 */
package com.zennevel.mydriveapp.status;

import org.joda.time.LocalDateTime;

public interface DailyCheckStore {
    LocalDateTime getLastRunDateTime();

    void setLastRunDateTime(LocalDateTime dateTime);

    int getMinBatteryLevel();

    void setMinBatteryLevel(int value);
}
