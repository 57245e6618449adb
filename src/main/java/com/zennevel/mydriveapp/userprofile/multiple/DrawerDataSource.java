/*
 * Builds the stream of drawer view states from the profile repository, the navigation items and a
 * boolean flag. The flag starts false and changes through showLoading and hideLoading. Each flag
 * value is switch-mapped onto the latest current profile and profile list. Every pair becomes a
 * DrawerViewState that carries the flag as its showingProfiles argument. switchProfile passes
 * straight through to the repository.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import com.zennevel.mydriveapp.home.HomeItem;
import com.zennevel.mydriveapp.home.HomeNavItems;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * This class exposes reactive classes related with the drawer.
 */
class DrawerDataSource {

    private final HomeNavItems navigationRepository;
    private final ProfileRepository profileRepository;

    /**
     * A PublishSubject replays nothing to late subscribers, so the initial value has to come from
     * startWith below.
     */
    private final Subject<Boolean, Boolean> loadingSubject;

    DrawerDataSource(HomeNavItems navigationRepository, ProfileRepository profileRepository) {
        this.navigationRepository = navigationRepository;
        this.profileRepository = profileRepository;
        loadingSubject = PublishSubject.create();
    }

    Observable<DrawerViewState> observeState() {
        Observable<UserProfile2> currentProfile = profileRepository.observeCurrentProfile();
        Observable<List<UserProfile2>> profiles = profileRepository.getProfiles();
        // Built once per observeState call and reused for every state that call emits.
        List<HomeItem> navigationItems = navigationRepository.buildItems();
        return loadingSubject
                .asObservable()
                .startWith(false)
                .switchMap(combineStates(currentProfile, profiles, navigationItems));
    }

    private Func1<Boolean, Observable<? extends DrawerViewState>> combineStates(
            final Observable<UserProfile2> currentProfile,
            Observable<List<UserProfile2>> profiles,
            List<HomeItem> navigationItems) {
        // combineLatest emits nothing until both the current profile and the profile list have
        // emitted once. After that it emits on every new value from either.
        return loading ->
                Observable.combineLatest(
                        currentProfile,
                        profiles,
                        (currentProf, prof) -> DrawerViewState
                                .create(currentProf, prof, navigationItems, loading)
                );
    }

    Completable switchProfile(UserProfile2 profile) {
        return profileRepository.switchProfile(profile);
    }

    void showLoading() {
        // true reaches the mapper as showingProfiles, which produces the expanded header with the
        // profile rows.
        loadingSubject.onNext(true);
    }

    void hideLoading() {
        loadingSubject.onNext(false);
    }
}
