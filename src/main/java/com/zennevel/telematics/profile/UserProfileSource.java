package com.zennevel.telematics.profile;

import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.data.BaseRepoProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.DeviceStatus;

import rx.Observable;

public class UserProfileSource extends BaseRepoProvider<UserProfile> {

    private ProfileCache profileCache;
    private DeviceStatus accessChecker;
    private SessionErrorHandler errorReporter;
    private UserStore settings;

    public UserProfileSource(DeviceStatus accessChecker,
                             PreferenceStore sessionStore,
                             ProfileCache profileCache,
                             UserStore settings) {
        this.accessChecker = accessChecker;
        this.profileCache = profileCache;
        this.settings = settings;
        this.errorReporter = new SessionErrorHandler(sessionStore, settings);
    }

    @Override
    public Observable<UserProfile> fromDisk(String driverId) {
        return Observable.defer(() -> readCached(driverId));
    }

    private Observable readCached(String driverId) {
        UserProfile userProfile = profileCache.getUserProfile(driverId);
        return userProfile == null ? Observable.empty() : Observable.just(userProfile);
    }

    @Override
    public Observable<UserProfile> fromNetwork(String driverId) {
        // A restricted device makes no request. A failure is reported, then passed on.
        if (accessChecker.isRestricted(settings)) {
            return Observable.empty();
        }
        return ApiClient.getProfileService().fetchUserProfile(settings.getAuthorizationHeader(driverId))
                .doOnError(throwable -> logError(driverId, throwable))
                .flatMap(profile -> saveAndReturn(driverId, profile));
    }

    private void logError(String driverId, Throwable throwable) {
        errorReporter.onError(driverId, throwable);
    }

    private Observable saveAndReturn(String driverId, UserProfile profile) {
        return storeProfile(driverId, profile);
    }

    /**
     * The row id comes from the end date, so a profile without one is neither cached nor emitted:
     * it takes the Observable.empty() branch. Profiles with the same end date get the same row id.
     */
    Observable<UserProfile> storeProfile(String driverId, UserProfile userProfile) {
        if (isMissingDate(userProfile)) {
            return Observable.empty();
        }
        userProfile.setRowId(userProfile.getEndDate().getTime());
        profileCache.saveUserProfile(driverId, userProfile);
        return Observable.just(userProfile);
    }

    private boolean isMissingDate(UserProfile userProfile) {
        return userProfile.getEndDate() == null;
    }

}
