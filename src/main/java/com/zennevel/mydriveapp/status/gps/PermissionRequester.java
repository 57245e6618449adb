/*
 * Starts the system request for fine location permission on the activity. The answer arrives at
 * that activity's permission result callback with request code 1234.
 */
package com.zennevel.mydriveapp.status.gps;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionRequester {
    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    void requestLocationPermission() {
        ActivityCompat.requestPermissions(activity,
                                          new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                          1234);
    }
}
