/*
 * Restarts the SDK's background services when a broadcast arrives. On a connectivity change or the
 * configured trip-upload action it refreshes the SDK and wakes the trip uploader service with the
 * SDK's user store. It then starts the data receiver service if both SDK switches allow it. Every
 * non-null intent, whatever its action, ends with a local broadcast so observers in the same
 * process learn the receiver ran.
 */
package com.zennevel.telematics.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;

import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.data.TelematicsConfig;
import com.zennevel.telematics.services.DataReceiverService;
import com.zennevel.telematics.services.TripUploaderService;
import com.zennevel.telematics.support.ServiceWaker;

import logging.log.Logger;

public class ServiceWakingReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent == null)
    {
      Logger.error("No intent supplied");
    }
    else
    {
      String action = intent.getAction();
      Logger.debug("Action = " + action);

      // Connectivity changes and the upload action share one path, so the uploader is woken in
      // either case.
      if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) || action.equals(TelematicsConfig.getTripUploadAction()))
      {

        // The SDK is refreshed before its user store is read and handed to the waker.
        DriveSdk.refresh();
        Class<TripUploaderService> uploadService = TripUploaderService.class;
        ServiceWaker.wakeService(context, uploadService, DriveSdk.getUserStore());
      }
      // This check is independent of the action, so any delivered broadcast can start the data
      // receiver.
      if (DriveSdk.isEnabled() && DriveSdk.isDataReceiverEnabled()) {

        DataReceiverService.start(context);
      }
      // Notify local observers that this receiver has run.
      LocalBroadcastManager.getInstance(context)
          .sendBroadcast(new Intent("com.zennevel.telematics.core.ServiceWakingReceiver.BOOT_ACTION"));
    }
  }

}
