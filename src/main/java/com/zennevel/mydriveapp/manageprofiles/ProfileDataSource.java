/*
 * Wraps ProfileRepository for the manage-profiles screen. It merges the current profile and the
 * profile list into ProfileSnapshot values, and passes switch and removal calls straight through.
 */
package com.zennevel.mydriveapp.manageprofiles;

import java.util.ArrayList;
import java.util.List;

import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import rx.Observable;
import rx.Completable;

class ProfileDataSource {
    private final ProfileRepository userProfiles;

    ProfileDataSource(ProfileRepository userProfiles) {
        this.userProfiles = userProfiles;
    }

    /**
     * combineLatest emits only after both sources have emitted, then again whenever either
     * changes. The current profile is placed first, so current A with list [B, C] gives [A, B, C];
     * that extra entry is why the capacity is size + 1.
     */
    Observable<ProfileSnapshot> observeProfiles() {
        return Observable.combineLatest(userProfiles.observeCurrentProfile(), userProfiles.getProfiles(),
                (current, list) -> {
                    List<UserProfile2> profiles = new ArrayList<>(list.size() + 1);
                    profiles.add(current);
                    profiles.addAll(list);
                    return new ProfileSnapshot(current, profiles);
                });
    }

    Completable switchProfile(UserProfile2 profile) {
        return userProfiles.switchProfile(profile);
    }

    Completable removeProfile(UserProfile2 profile) {
        return userProfiles.removeProfile(profile);
    }
}
