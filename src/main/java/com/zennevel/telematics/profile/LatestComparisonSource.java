package com.zennevel.telematics.profile;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.data.BaseRepoProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;

import rx.Observable;

/**
 * Holds the latest periodic comparison for a user, read from the profile cache or fetched from the
 * network.
 */
public class LatestComparisonSource extends BaseRepoProvider<LatestPeriodicProfileComparison> {

    private ProfileCache profileCache;
    private DeviceStatus accessChecker;
    private SessionErrorHandler errorReporter;
    private UserStore settings;

    public LatestComparisonSource(DeviceStatus accessChecker,
                                  PreferenceStore sessionStore,
                                  ProfileCache profileCache,
                                  UserStore settings) {
        this.accessChecker = accessChecker;
        this.profileCache = profileCache;
        this.settings = settings;
        // Each source builds its own SessionErrorHandler from the session and user stores.
        this.errorReporter = new SessionErrorHandler(sessionStore, settings);
    }

    @Override
    public Observable<LatestPeriodicProfileComparison> fromDisk(String userId) {
        // The cache is read inside the lambda, so the read happens when the lambda is invoked, not
        // when fromDisk is called.
        return Observable.defer(() -> readCached(userId));
    }

    private Observable readCached(String userId) {
        LatestPeriodicProfileComparison comparison = profileCache.getLatestComparison(userId);
        // A null cache entry is never passed on; it takes the Observable.empty() branch.
        return comparison == null ? Observable.empty() : Observable.just(comparison);
    }

    @Override
    public Observable<LatestPeriodicProfileComparison> fromNetwork(String driverId) {
        // A restricted device gets the same result as an empty cache, and no request is made.
        if (accessChecker.isRestricted(settings)) {
            return Observable.empty();
        }
        return ApiClient.getProfileService()
                .fetchLatestComparison(settings.getAuthorizationHeader(driverId))
                .doOnError(throwable -> logError(driverId, throwable))
                .flatMap(latestComparison -> saveAndReturn(driverId, latestComparison));
    }

    private void logError(String driverId, Throwable throwable) {
        errorReporter.onError(driverId, throwable);
    }

    private Observable saveAndReturn(String driverId, LatestPeriodicProfileComparison latestComparison) {
        return storeComparison(driverId, latestComparison);
    }

    /**
     * The row id is the end date in epoch milliseconds. An end date one day after the epoch gives
     * 86,400,000, so comparisons with the same end date share a row id.
     */
    Observable<LatestPeriodicProfileComparison> storeComparison(String driverId, LatestPeriodicProfileComparison latestComparison) {
        latestComparison.setRowId(latestComparison.getProfileEndDate().getTime());
        profileCache.saveLatestComparison(driverId, latestComparison);
        return Observable.just(latestComparison);
    }


}
