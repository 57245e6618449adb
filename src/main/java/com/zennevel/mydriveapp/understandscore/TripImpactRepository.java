/*
 * Wraps the SDK's trip impact stream so the work runs on the IO scheduler and results arrive on
 * the Android main thread, where the presenter updates views.
 */
package com.zennevel.mydriveapp.understandscore;

import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.sdk.DriveSdk;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TripImpactRepository {

    public Observable<TripImpact> observeTripImpact() {
        return DriveSdk.getTripImpact()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
