package com.zennevel.telematics.profile;

import com.zennevel.sdk.ProfileHistory;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.data.BaseRepoProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class ProfileHistorySource extends BaseRepoProvider<List<ProfileHistory>> {

    private ProfileCache profileCache;
    private DeviceStatus accessChecker;
    private SessionErrorHandler errorReporter;
    private UserStore settings;

    public ProfileHistorySource(DeviceStatus accessChecker,
                                PreferenceStore sessionStore,
                                ProfileCache profileCache,
                                UserStore settings) {
        this.accessChecker = accessChecker;
        this.profileCache = profileCache;
        this.settings = settings;
        this.errorReporter = new SessionErrorHandler(sessionStore, settings);
    }

    @Override
    public Observable<List<ProfileHistory>> fromDisk(String driverId) {
        return Observable.defer(() -> readCached(driverId));
    }

    /**
     * An empty list is treated like a missing one, unlike the other profile sources, which pass an
     * empty cached list on.
     */
    private Observable readCached(String driverId) {
        List<ProfileHistory> history = profileCache.getProfileHistory(driverId);
        return history == null || history.isEmpty() ? Observable.empty() : Observable.just(history);
    }

    @Override
    public Observable<List<ProfileHistory>> fromNetwork(String driverId) {
        if (accessChecker.isRestricted(settings)) {
            return Observable.empty();
        }

        // An unauthorised driver gets a Throwable without any request being made. The restricted
        // check comes first, so a restricted device does not reach this.
        if (settings.isUnauthorised(driverId)) {
            return Observable.error(new Throwable("Telematics core unauthorised"));
        }

        return ApiClient.getProfileService().fetchProfileHistory(settings.getAuthorizationHeader(driverId))
                .doOnError(throwable -> logError(driverId, throwable))
                .flatMap(this::sortHistory)
                .flatMap(history -> saveAndReturn(driverId, history));
    }

    private void logError(String driverId, Throwable throwable) {
        errorReporter.onError(driverId, throwable);
    }

    private Observable saveAndReturn(String driverId, List<ProfileHistory> history) {
        return storeHistory(driverId, history);
    }

    /**
     * Sets each row key from that entry's own end date, then sorts the list in place by
     * ProfileHistory's natural order. The caller's list is changed and returned.
     */
    Observable<List<ProfileHistory>> sortHistory(List<ProfileHistory> scoreHistories) {
        for (int i=0; i < scoreHistories.size(); i++) {
            ProfileHistory profileHistory = scoreHistories.get(i);
            profileHistory.setRowKey(profileHistory.getProfileEndDate().getTime());
            scoreHistories.set(i, profileHistory);
        }
        Collections.sort(scoreHistories);
        return Observable.just(scoreHistories);
    }

    Observable<List<ProfileHistory>> storeHistory(String driverId, List<ProfileHistory> history) {
        profileCache.saveProfileHistory(driverId, history);
        return Observable.just(history);
    }

}
