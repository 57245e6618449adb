/*
 * Pairs the current profile with the list to display, which ProfileDataSource builds with the
 * current profile first. The list is stored and returned as given.
 */
package com.zennevel.mydriveapp.manageprofiles;

import java.util.List;

import com.zennevel.mydriveapp.userprofile.UserProfile2;

class ProfileSnapshot {
    private final UserProfile2 current;
    private final List<UserProfile2> profiles;

    ProfileSnapshot(UserProfile2 current, List<UserProfile2> profiles) {
        this.current = current;
        this.profiles = profiles;
    }

    UserProfile2 getCurrent() {
        return current;
    }

    List<UserProfile2> getProfiles() {
        return profiles;
    }
}
