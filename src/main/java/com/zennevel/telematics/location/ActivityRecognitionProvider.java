package com.zennevel.telematics.location;

import com.google.android.gms.location.ActivityRecognitionResult;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

public class ActivityRecognitionProvider {

    /**
     * Passes 0 as the detection interval to the reactive location provider; no other options are
     * set here.
     */
    public static Observable<ActivityRecognitionResult> detectedActivity(ReactiveLocationProvider locationProvider) {
        return locationProvider.getDetectedActivity(0);
    }
    
}
