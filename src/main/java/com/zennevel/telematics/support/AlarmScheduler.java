package com.zennevel.telematics.support;

import android.app.PendingIntent;

/**
 * Fires a PendingIntent at a wall-clock time in milliseconds.
 */
public interface AlarmScheduler {
    void schedule(long timeMillis, PendingIntent intent);
}
