/*
 * Contract for reading, switching, removing and renaming user profiles as RxJava streams, plus a
 * stream of switch reasons and a blocked check.
 */
package com.zennevel.mydriveapp.userprofile;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface ProfileRepository {
    Observable<UserProfile2> observeCurrentProfile();
    Single<UserProfile2> getCurrentProfile();
    Observable<List<UserProfile2>> getProfiles();
    Completable switchProfile(UserProfile2 profile);
    Completable switchFromBackground(UserProfile2 profile);
    Completable removeProfile(UserProfile2 profile);
    Completable renameProfile(UserProfile2 profile, String newName);
    Observable<SwitchReason> observeSwitchReason();
    boolean isBlocked();


    /**
     * Tells subscribers whether a switch was requested from the background or in the normal way.
     */
    enum SwitchReason {
        FROM_BACKGROUND,
        DEFAULT
    }
}
