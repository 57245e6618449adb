package com.zennevel.telematics.location;

import android.location.Location;
import android.text.format.DateUtils;

import com.google.android.gms.location.LocationRequest;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

public class LocationProvider {

    /**
     * Without location permission the request throws SecurityException when it is built. The
     * exception is caught and passed to Observable.error, so it does not propagate out of this method.
     */
    public static Observable<Location> locationUpdates(ReactiveLocationProvider locationProvider) {
        try {
            return locationProvider.getUpdatedLocation(createLocationRequest());
        }
        catch (SecurityException e) {
            return Observable.error(e);
        }
    }

    private static LocationRequest createLocationRequest() {
        return LocationRequest.create()
                .setPriority(100)
                .setInterval(DateUtils.SECOND_IN_MILLIS);
    }

}
