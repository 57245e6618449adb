/*
 * Answers whether the app holds fine-location or phone-state permission by checking the stored
 * Context through ContextCompat at call time, so each answer reflects any grant or revoke made
 * since the last call.
 */
package com.zennevel.mydriveapp.register;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        super();
        this.context = context;
    }

    public boolean hasFineLocationPermission() {
        return checkPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }

    public boolean hasPhoneStatePermission() {
        return checkPermission(context, "android.permission.READ_PHONE_STATE");
    }

    private boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
