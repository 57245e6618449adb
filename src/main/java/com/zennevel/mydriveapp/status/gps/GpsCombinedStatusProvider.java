/*
 * Reduces the base check's two results to one combined GPS status.
 */
package com.zennevel.mydriveapp.status.gps;

import rx.Observable;

public class GpsCombinedStatusProvider extends GpsStatusProviderBase {

    public GpsCombinedStatusProvider(GpsProviderChecker providerChecker,
                                     PermissionChecker permissionChecker) {
        super(providerChecker, permissionChecker);
    }

    @Override
    public Observable<StatusResult> runCheck() {
        // Caching makes both ofType branches share one run of the deferred checks instead of
        // querying permission and GPS twice. zip pairs the first item of each type, emits one
        // combined status and completes.
        Observable<StatusResult> checks = super.runCheck().cache();
        // Pairs the provider and permission results into a single status
        return Observable.zip(checks.ofType(GpsProviderStatus.class),
                            checks.ofType(GpsPermissionStatus.class),
                            CombinedGpsStatus::new);
    }
}
