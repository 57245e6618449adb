/*
 * Builds the broadcast PendingIntent that alarm scheduling fires at
 * StatusCheckerBroadcastReceiver.
 */
package com.zennevel.mydriveapp.status.schedule;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zennevel.mydriveapp.schedule.PendingIntentProvider;

class AlarmPendingIntentFactory implements PendingIntentProvider {
  private final Context context;

  AlarmPendingIntentFactory(Context context) {
    this.context = context;
  }

  @Override public PendingIntent getPendingIntent() {
    //creates the pending intent to be run by the broadcast receiver
    Intent intent = new Intent(context, StatusCheckerBroadcastReceiver.class);
    // FLAG_CANCEL_CURRENT cancels any existing matching intent with request code 0 before creating
    // a new one, so each call returns a fresh token. FLAG_IMMUTABLE stops other senders from
    // filling in or altering the intent.
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
