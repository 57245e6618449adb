/*
 * Supplies the PendingIntent that an alarm fires.
 */
package com.zennevel.mydriveapp.schedule;

import android.app.PendingIntent;

public interface PendingIntentProvider {

    PendingIntent getPendingIntent();
}
