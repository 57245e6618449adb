/*
 * Checks location permission and GPS provider state at subscription time. It emits both results,
 * permission first, then completes.
 */
package com.zennevel.mydriveapp.status.gps;

import java.util.ArrayList;
import java.util.List;

import com.zennevel.mydriveapp.status.StatusCheck;

import rx.Observable;

public class GpsStatusProviderBase implements StatusCheck {

    private final GpsProviderChecker providerChecker;
    private final PermissionChecker permissionChecker;

    public GpsStatusProviderBase(GpsProviderChecker providerChecker,
                             PermissionChecker permissionChecker) {
        this.providerChecker = providerChecker;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public Observable<StatusResult> runCheck() {
        // Defer reruns both checks for every subscriber, so each subscription sees the current
        // state; the subclass caches the stream to run them once.
        return Observable.defer(() -> {
            List<StatusResult> results = new ArrayList<>();
            if (permissionChecker.hasCoarseLocationPermission()) {
                results.add(GpsPermissionStatus.enabled());
            } else {
                results.add(GpsPermissionStatus.disabled());
            }
            if (providerChecker.isGpsEnabled()) {
                results.add(GpsProviderStatus.enabled());
            } else {
                results.add(GpsProviderStatus.disabled());
            }
            // Always exactly two items, one of each type, which the combining subclass relies on
            // to zip them into one status.
            return Observable.from(results);
        });
    }
}
