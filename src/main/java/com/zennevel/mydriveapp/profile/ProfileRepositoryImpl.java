/*
 * Supplies profile data by wrapping DriveSdk calls in Observables that subscribe on a background
 * scheduler and deliver on the Android main thread. Only the summary is reshaped: it becomes a
 * ProfileData whose score and progress are clamped at zero. An empty SDK stream still yields
 * ProfileData.empty().
 */
package com.zennevel.mydriveapp.profile;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ProfileRepositoryImpl implements ProfileDataSource {
    private final ProfileSettingsProvider provider;

    ProfileRepositoryImpl(ProfileSettingsProvider provider) {
        this.provider = provider;
    }

    @Override
    public Observable<ProfileData> fetchSummary() {
        return DriveSdk.getProfile().map(profile -> new ProfileData(getScore(profile), getProgress(profile), profile.getPaceScore(), profile.getSmoothnessScore())).defaultIfEmpty(ProfileData.empty()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
    }

    @Override
    public Observable<List<ProfileHistory>> fetchHistory() {
        // delayError true lets items already queued reach the subscriber before an error;
        // fetchSummary uses the plain form.
        return DriveSdk.getProfileHistory().observeOn(AndroidSchedulers.mainThread(), true).subscribeOn(Schedulers.computation());
    }

    @Override
    public Observable<List<ProfileRank>> fetchRanks() {
        return DriveSdk.getProfileRanking().observeOn(AndroidSchedulers.mainThread(), true).subscribeOn(Schedulers.computation());
    }

    @Override
    public Observable<List<ProfileDistanceInPeriods>> fetchDistanceInPeriods(String period) {
        return DriveSdk.getProfileDistance(period).observeOn(AndroidSchedulers.mainThread(), true).subscribeOn(Schedulers.computation());
    }

    @Override
    public Observable<LatestPeriodicProfileComparison> fetchLatestComparison() {
        // Subscribes on the io scheduler, whereas the other reads use computation.
        return DriveSdk.getComparison().observeOn(AndroidSchedulers.mainThread(), true).subscribeOn(Schedulers.io());
    }

    private int getScore(UserProfile profile) {
        float expert = profile.getExpertScore();
        // Negative scores become 0 before rounding: -3.2 gives 0, and 72.5 gives 73.
        return Math.round(expert < 0 ? 0 : expert);
    }

    private float getProgress(UserProfile profile) {
        // The provider's telematics flag picks miles; negative distances clamp to 0, e.g. -1.0
        // becomes 0.
        float distance = provider.isTelematics() ? profile.getDistanceMiles() : profile.getDistance();
        return distance < 0 ? 0 : distance;
    }
}
