package com.zennevel.telematics.data;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;

import java.util.Collections;
import java.util.List;

/**
 * Profile cache in the user's realm; each save replaces what was kept before.
 */
public class TripProfileCache implements ProfileCache {
    private final TripStore store;

    public TripProfileCache(TripStore store) {
        this.store = store;
    }

    private static <T> T single(List<T> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public UserProfile getProfile(String subscriptionId) {
        return getUserProfile(subscriptionId);
    }

    @Override
    public UserProfile getUserProfile(String subscriptionId) {
        return single(store.read(subscriptionId, UserProfile.class));
    }

    @Override
    public void saveUserProfile(String subscriptionId, UserProfile userProfile) {
        store.replace(subscriptionId, UserProfile.class, Collections.singletonList(userProfile));
    }

    @Override
    public List<ProfileHistory> getProfileHistory(String subscriptionId) {
        return store.read(subscriptionId, ProfileHistory.class);
    }

    @Override
    public void saveProfileHistory(String subscriptionId, List<ProfileHistory> history) {
        store.replace(subscriptionId, ProfileHistory.class, history);
    }

    @Override
    public LatestPeriodicProfileComparison getLatestComparison(String subscriptionId) {
        return single(store.read(subscriptionId, LatestPeriodicProfileComparison.class));
    }

    @Override
    public void saveLatestComparison(String subscriptionId, LatestPeriodicProfileComparison comparison) {
        store.replace(subscriptionId, LatestPeriodicProfileComparison.class, Collections.singletonList(comparison));
    }

    @Override
    public List<ProfileDistanceInPeriods> getDistanceInPeriods(String subscriptionId) {
        return store.read(subscriptionId, ProfileDistanceInPeriods.class);
    }

    @Override
    public void saveDistanceInPeriods(String subscriptionId, List<ProfileDistanceInPeriods> distances) {
        store.replace(subscriptionId, ProfileDistanceInPeriods.class, distances);
    }

    @Override
    public List<ProfileRank> getRanks(String subscriptionId) {
        return store.read(subscriptionId, ProfileRank.class);
    }

    @Override
    public void saveRanks(String subscriptionId, List<ProfileRank> ranks) {
        store.replace(subscriptionId, ProfileRank.class, ranks);
    }
}
