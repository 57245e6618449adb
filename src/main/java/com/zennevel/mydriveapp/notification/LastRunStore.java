/*
 * Keeps the last time the status check ran in SharedPreferences, as epoch milliseconds under one
 * key that both the reader and the writer use.
 */
package com.zennevel.mydriveapp.notification;

import android.content.SharedPreferences;

import org.joda.time.DateTime;

class LastRunStore {

    private final SharedPreferences preferences;

    LastRunStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    DateTime getLastRunTime() {
        // A missing value defaults to 0, the epoch, so the first check always counts as due.
        long lastRunInMillis = preferences.getLong("KEY_LAST_ALARM_RUN", 0);
        return new DateTime(lastRunInMillis);
    }

    void setLastRunTime(DateTime time) {
        long timeInMillis = time.getMillis();
        preferences.edit().putLong("KEY_LAST_ALARM_RUN", timeInMillis).apply();
    }

}
