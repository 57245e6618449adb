/*
 * Receives the alarm broadcast and runs the daily status check. It then stores the current system
 * local time in DailyCheckStore as the last run time, which LastCheckTimeAdapter later reads back
 * for scheduling.
 */
package com.zennevel.mydriveapp.status.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennevel.mydriveapp.status.DailyCheckPreferences;
import com.zennevel.mydriveapp.status.DailyCheckStore;
import com.zennevel.mydriveapp.status.DailyStatusChecker;
import com.zennevel.mydriveapp.utils.DateTimeSource;
import com.zennevel.mydriveapp.utils.SystemDateTimeProvider;

public class StatusCheckerBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    //update the DailyCheckStore with the current time. this time should become the last run time
    DailyStatusChecker checker = DailyStatusChecker.create(context);
    DailyCheckStore store = new DailyCheckPreferences(context);
    DateTimeSource dateTimeSource = new SystemDateTimeProvider();

    checker.runDailyCheck();
    // The timestamp is written only after runDailyCheck returns, so an exception there leaves the
    // previous last-run time in place.
    store.setLastRunDateTime(dateTimeSource.getLocalDateTime());
  }
}
