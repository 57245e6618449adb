package com.zennevel.mydriveapp.profile;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;

import java.util.List;

import rx.Observable;

class ProfileRepositoryImpl implements ProfileDataSource {
    private final ProfileSettingsProvider provider;

    ProfileRepositoryImpl(ProfileSettingsProvider provider) {
        this.provider = provider;
    }

    @Override
    public Observable<ProfileData> fetchSummary() {
        // Each profile emission becomes a ProfileData built from score, progress, pace and
        // smoothness. ProfileData.empty() is also supplied to the chain.
        return DriveSdk.getProfile().g(profile -> new ProfileData(getScore(profile), getProgress(profile), profile.getPaceScore(), profile.getSmoothnessScore())).c(ProfileData.empty()).a(rx.a.b.a_2.a()).b(rx.g.a_2.a());
    }

    @Override
    public Observable<List<ProfileHistory>> fetchHistory() {
        return DriveSdk.getProfileHistory().a(rx.a.b.a_2.a(), true).b(rx.g.a_2.a());
    }

    @Override
    public Observable<List<ProfileRank>> fetchRanks() {
        return DriveSdk.getProfileRanking().a(rx.a.b.a_2.a(), true).b(rx.g.a_2.a());
    }

    @Override
    public Observable<List<ProfileDistanceInPeriods>> fetchDistanceInPeriods(String period) {
        return DriveSdk.getProfileDistance(period).a(rx.a.b.a_2.a(), true).b(rx.g.a_2.a());
    }

    @Override
    public Observable<LatestPeriodicProfileComparison> fetchLatestComparison() {
        return DriveSdk.getComparison().a(rx.a.b.a_2.a(), true).b(rx.g.a_2.c());
    }

    /**
     * A negative expert score is clamped to 0 before rounding: -2.4 gives 0, 72.4 gives 72 and
     * 72.5 gives 73.
     */
    private int getScore(UserProfile profile) {
        float expert = profile.getExpertScore();
        return Math.round(expert < 0 ? 0 : expert);
    }

    /**
     * Miles or km is chosen by the cached provider.isTelematics answer. A negative distance
     * becomes 0, and the value is not rounded.
     */
    private float getProgress(UserProfile profile) {
        float distance = provider.isTelematics() ? profile.getDistanceMiles() : profile.getDistance();
        return distance < 0 ? 0 : distance;
    }
}
