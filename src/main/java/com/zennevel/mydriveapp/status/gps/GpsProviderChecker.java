/*
 * Asks the system location service whether the GPS provider is switched on. Both the base check
 * and the broadcast receiver call it on demand.
 */
package com.zennevel.mydriveapp.status.gps;

import android.content.Context;
import android.location.LocationManager;

public class GpsProviderChecker {

    private final Context context;

    public GpsProviderChecker(Context context) {
        this.context = context;
    }

    boolean isGpsEnabled() {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
