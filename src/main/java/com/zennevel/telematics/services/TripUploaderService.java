package com.zennevel.telematics.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.trip.TripUploadController;
import com.zennevel.telematics.trip.TripUploader;
import com.zennevel.telematics.trip.UploadServiceHost;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Uploads the recorded trips of every user when woken, then stops.
 */
public class TripUploaderService extends Service implements UploadServiceHost {
    private static TripUploaderService instance;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        // With "upload on Wi-Fi only" set, nothing is uploaded over another network.
        if (DriveSdk.isWifiOnly() && !DriveSdk.getDeviceStatus().isOnWifi()) {
            onShutdown();
            return START_NOT_STICKY;
        }
        new TripUploadController(this, DriveSdk.getPreferenceStore(),
                new TripUploader(DriveSdk.getUserStore(), DriveSdk.getTripStore()), DriveSdk.getTripStore(),
                DriveSdk.getDeviceStatus(), DriveSdk.getUserStore(), Schedulers.io(), AndroidSchedulers.mainThread())
                .start();
        return START_NOT_STICKY;
    }

    @Override
    public int onUploadState(int state) {
        Timber.d("Upload state %d", state);
        return state;
    }

    @Override
    public void onUploadsDone() {
        onShutdown();
    }

    @Override
    public void onShutdown() {
        instance = null;
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns false and does nothing when no upload is running.
     */
    public static boolean promoteToForeground(int id, NotificationCompat.Builder notification) {
        TripUploaderService service = instance;
        if (service != null) {
            service.startForeground(id, notification.build());
        }
        return service != null;
    }
}
