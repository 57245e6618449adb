/*
 * Immutable location permission result whose isOk returns the flag fixed by its factory. Its type
 * lets the presenter tell a permission failure apart.
 */
package com.zennevel.mydriveapp.status.gps;

import com.zennevel.mydriveapp.status.StatusCheck;

final class GpsPermissionStatus implements StatusCheck.StatusResult {

    private final boolean enabled;

    static GpsPermissionStatus enabled() {
        return new GpsPermissionStatus(true);
    }

    static GpsPermissionStatus disabled() {
        return new GpsPermissionStatus(false);
    }

    private GpsPermissionStatus(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isOk() {
        return enabled;
    }
}
