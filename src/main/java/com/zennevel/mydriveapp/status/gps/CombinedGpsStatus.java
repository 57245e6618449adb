/*
 * Joins a GPS provider result and a location permission result. It passes only when both pass;
 * otherwise getFailure names the part to report.
 */
package com.zennevel.mydriveapp.status.gps;

import com.zennevel.mydriveapp.status.StatusCheck;

class CombinedGpsStatus implements StatusCheck.StatusResult {

    private final GpsProviderStatus providerStatus;
    private final GpsPermissionStatus permissionStatus;

    CombinedGpsStatus(GpsProviderStatus providerStatus, GpsPermissionStatus permissionStatus) {
        this.providerStatus = providerStatus;
        this.permissionStatus = permissionStatus;
    }

    @Override
    public boolean isOk() {
        return providerStatus.isOk() && permissionStatus.isOk();
    }

    // A missing permission takes precedence over a disabled provider
    StatusCheck.StatusResult getFailure() {
        // Throws when both parts pass, so callers must check isOk first. For example, permission
        // granted with GPS off returns the provider part.
        if (!permissionStatus.isOk()) {
            return permissionStatus;
        } else if (!providerStatus.isOk()) {
            return providerStatus;
        } else {
            throw new IllegalStateException("There's no failure, use the success() method before calling getFailure()");
        }
    }
}
