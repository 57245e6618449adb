package com.zennevel.mydriveapp.manageprofiles;

import java.util.List;

import com.zennevel.mydriveapp.userprofile.UserProfile;

/**
 * Holds the current profile plus the full list that includes it. The list is stored as passed in
 * and is not copied.
 */
class ProfileSnapshot {
    private final UserProfile current;
    private final List<UserProfile> profiles;

    ProfileSnapshot(UserProfile current, List<UserProfile> profiles) {
        this.current = current;
        this.profiles = profiles;
    }

    UserProfile getCurrent() {
        return current;
    }

    List<UserProfile> getProfiles() {
        return profiles;
    }
}
