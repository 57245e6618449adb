package com.zennevel.sdk;

import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.telematics.data.ProfileCache;

public class ProfileScoreReader {

    private ProfileCache repository;

    public ProfileScoreReader(ProfileCache repository) {
        this.repository = repository;
    }

    /**
     * The score of the profile of the given type
     *
     * @return The existing score or -1 if there is none
     */
    public float getScore(String profileType) {
        UserProfile profile = repository.getProfile(profileType);
        // A missing cached profile yields -1 rather than an exception. The cache is queried on
        // every call.
        if (profile == null) return -1.0f;
        return profile.getExpertScore();
    }
}
