/*
 * Callback contract through which tracking code reports GPS state, device connects and
 * disconnects, sample progress, locations, per-sample angle and status, and error codes.
 */
package it.elvotia.android.microboxlib.tracking;

import android.content.Context;
import android.location.Location;

import it.elvotia.android.microboxlib.MicroboxDevice;

public interface TrackingCallback {
    void setGpsEnabled(boolean activity);
    void onConnected(MicroboxDevice device);
    void onDisconnected(MicroboxDevice device);
    void onProgress(int totalSamples, int processedSamples);
    void sendLocation(int addrId, Location location);
    void onSample(int addrId, int angle, int lastStatus);
    void onStatus(int error);
    void attach(Context context);
}
