/*
 * Finds user profiles by tag id and passes reads and saves of the active profile through to
 * ProfileRepository. findProfile works on a one-shot snapshot: the first stored-profile list plus
 * the first current profile. It then checks and picks by tag id, so it emits at most one profile
 * and completes.
 */
package com.zennevel.mydriveapp.bluetooth.microbox.profile;

import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import rx.Observable;
import rx.functions.Func1;

public class ProfileLookup {

    private final ProfileRepository profileStore;

    public ProfileLookup(ProfileRepository profileStore) {
        this.profileStore = profileStore;
    }

    public Observable<UserProfile2> findProfile(String tagId) {
        // A list with no matching tag id is filtered out, so findProfile completes empty and the
        // exception in getProfileByTagId is not reached. Example: stored [A tag "x", B tag "y"]
        // and current C tag "y": "y" yields B, and "z" yields nothing.
        return loadProfileList()
                .filter(hasTag(tagId))
                .map(getProfileByTagId(tagId));
    }

    private Observable<List<UserProfile2>> loadProfileList() {
        // first() on both sources ends the stream after one list; if either completes without
        // emitting, first() signals NoSuchElementException instead.
        return profileStore.getProfiles().first()
                .flatMap(profiles -> profileStore.observeCurrentProfile().first()
                        .map(profile -> {
                            ArrayList<UserProfile2> list = new ArrayList<>(profiles);
                            // The current profile is appended after the stored ones even if it is
                            // already present, so a stored profile wins any tag id match.
                            list.add(profile);
                            return list;
                        }));
    }

    private Func1<List<UserProfile2>, Boolean> hasTag(final String tagId) {
        return profiles -> {
            for (UserProfile2 storedProfile : profiles) {
                if (storedProfile.getTagId().equals(tagId)) {
                    return true;
                }
            }
            return false;
        };
    }

    private Func1<List<UserProfile2>, UserProfile2> getProfileByTagId(final String tagId) {
        return profiles -> {
            for (UserProfile2 userProfile : profiles) {
                if (userProfile.getTagId().equals(tagId)) {
                    return userProfile;
                }
            }
            throw new NoSuchElementException("No profile with tagId: " + tagId);
        };
    }

    public Observable<UserProfile2> getActiveProfile() {
        // Converts the repository's getCurrentProfile result with toObservable, so callers get the
        // same Observable type as findProfile.
        return profileStore.getCurrentProfile().toObservable();
    }

    public rx.Completable saveProfile(UserProfile2 profile) {
        // Saving goes through the repository's switchFromBackground, and the Completable it
        // returns is passed through unchanged.
        return profileStore.switchFromBackground(profile);
    }

}
