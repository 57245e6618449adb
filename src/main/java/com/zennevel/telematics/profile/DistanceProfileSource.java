package com.zennevel.telematics.profile;

import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.DistanceInPeriodsResponse;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.data.BaseRepoProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;
import com.zennevel.telematics.support.Logger;

import java.util.List;

import rx.Observable;

/**
 * Distances need a segment id, so fetchDistances merges the cache with fetchRemoteFor instead of
 * fromNetwork.
 */
public class DistanceProfileSource extends BaseRepoProvider<List<ProfileDistanceInPeriods>> {

    private ProfileCache profileCache;
    private DeviceStatus accessChecker;
    private SessionErrorHandler errorReporter;
    private UserStore settings;
    private Logger logger;

    public DistanceProfileSource(DeviceStatus accessChecker,
                                 PreferenceStore sessionStore,
                                 ProfileCache profileCache,
                                 UserStore settings,
                                 Logger logger) {
        this.accessChecker = accessChecker;
        this.profileCache = profileCache;
        this.settings = settings;
        this.errorReporter = new SessionErrorHandler(sessionStore, settings);
        this.logger = logger;
    }

    /**
     * Use this, not the base getter. fromNetwork here has no segment id to send.
     */
    public Observable<List<ProfileDistanceInPeriods>> fetchDistances(String driverId, String segmentId) {
        return super.mergeDiskAndNetwork(
                driverId,
                fromDisk(driverId),
                fetchRemoteFor(driverId, segmentId)
        );
    }

    @Override
    public Observable<List<ProfileDistanceInPeriods>> fromDisk(String driverId) {
        return Observable.defer(() -> readCached(driverId));
    }

    private Observable readCached(String driverId) {
        List<ProfileDistanceInPeriods> comparison = profileCache.getDistanceInPeriods(driverId);
        return comparison == null ? Observable.empty() : Observable.just(comparison);
    }

    /**
     * Only logs. The subscriber is never called, so nothing is emitted and the stream never
     * completes. Callers that go through it get cached data only.
     */
    @Override
    public Observable<List<ProfileDistanceInPeriods>> fromNetwork(String driverId) {
        return Observable.create((Observable.OnSubscribe<List<ProfileDistanceInPeriods>>) s -> {
            logger.log("This method is not used for ProfileDistanceInPeriods. Call profileDistanceInPeriods instead of get. Returning from disk.");
        });
    }

    /**
     * A restricted device makes no request. A failure is reported, then passed on.
     */
    Observable<List<ProfileDistanceInPeriods>> fetchRemoteFor(String driverId, String segmentId) {
        if (accessChecker.isRestricted(settings)) {
            return Observable.empty();
        }
        return ApiClient.getProfileService()
                .fetchDistanceInPeriods(settings.getAuthorizationHeader(driverId), segmentId)
                .doOnError(throwable -> logError(driverId, throwable))
                .flatMap(this::convertResponse)
                .flatMap(distances -> saveAndReturn(driverId, distances));
    }

    private void logError(String driverId, Throwable throwable) {
        errorReporter.onError(driverId, throwable);
    }

    private Observable saveAndReturn(String driverId, List<ProfileDistanceInPeriods> distances) {
        return storeDistances(driverId, distances);
    }

    /**
     * A null response, a null list or an empty list all take the Observable.empty() branch, so nothing
     * is cached. The list is updated in place.
     */
    Observable<List<ProfileDistanceInPeriods>> convertResponse(DistanceInPeriodsResponse serverResponse) {
        if (serverResponse == null || serverResponse.getDistanceInPeriods() == null || serverResponse.getDistanceInPeriods().isEmpty()) {
            return Observable.empty();
        }
        List<ProfileDistanceInPeriods> countPeriods = serverResponse.getDistanceInPeriods();
        for (int i=0; i < countPeriods.size(); i++) {
            ProfileDistanceInPeriods myPeriods = countPeriods.get(i);
            // Every period takes the response's date, so all periods from one response share one
            // row key: the response date in epoch milliseconds.
            myPeriods.setRowKey(serverResponse.getDate().getTime());
            myPeriods.setDate(serverResponse.getDate());
            countPeriods.set(i, myPeriods);
        }
        return Observable.just(countPeriods);
    }

    Observable<List<ProfileDistanceInPeriods>> storeDistances(String driverId, List<ProfileDistanceInPeriods> countPeriods) {
        profileCache.saveDistanceInPeriods(driverId, countPeriods);
        return Observable.just(countPeriods);
    }

}
