/*
 * Adapts ProfileRepository.switchProfile to the untyped Func1 that flatMapCompletable takes; call
 * casts its argument to UserProfile2, so any other input throws ClassCastException.
 */
package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

final class ProfileMapper implements rx.functions.Func1 {

    private final ProfileRepository repository;

    private ProfileMapper(ProfileRepository repository) {
        this.repository = repository;
    }

    static rx.functions.Func1 create(ProfileRepository repository) {
        return new ProfileMapper(repository);
    }

    @Override
    public Object call(Object o) {
        return repository.switchProfile((UserProfile2) o);
    }
}
