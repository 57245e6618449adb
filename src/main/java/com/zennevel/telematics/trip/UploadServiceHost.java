/*
 * Callbacks that TripUploadController uses to report upload state, completion and shutdown.
 */
package com.zennevel.telematics.trip;

public interface UploadServiceHost {

    int onUploadState(int state);

    void onUploadsDone();

    void onShutdown();
}
