/*
 * Reports whether coarse location permission is currently granted, comparing the compat check
 * against PERMISSION_GRANTED; any other value counts as missing.
 */
package com.zennevel.mydriveapp.status.gps;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    boolean hasCoarseLocationPermission() {
        return PackageManager.PERMISSION_GRANTED
                == android.support.v4.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
