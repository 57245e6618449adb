package com.zennevel.telematics.data;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.sdk.ProfileDistanceInPeriods;
import com.zennevel.sdk.ProfileHistory;
import com.zennevel.sdk.ProfileRank;

import java.util.List;

/**
 * The last profile data the server sent for each user.
 */
public interface ProfileCache {
    UserProfile getProfile(String subscriptionId);

    UserProfile getUserProfile(String subscriptionId);

    void saveUserProfile(String subscriptionId, UserProfile userProfile);

    List<ProfileHistory> getProfileHistory(String subscriptionId);

    void saveProfileHistory(String subscriptionId, List<ProfileHistory> history);

    LatestPeriodicProfileComparison getLatestComparison(String subscriptionId);

    void saveLatestComparison(String subscriptionId, LatestPeriodicProfileComparison comparison);

    List<ProfileDistanceInPeriods> getDistanceInPeriods(String subscriptionId);

    void saveDistanceInPeriods(String subscriptionId, List<ProfileDistanceInPeriods> distances);

    List<ProfileRank> getRanks(String subscriptionId);

    void saveRanks(String subscriptionId, List<ProfileRank> ranks);
}
