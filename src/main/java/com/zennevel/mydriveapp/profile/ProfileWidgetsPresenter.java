package com.zennevel.mydriveapp.profile;

import com.zennevel.config.ProfileScreenTranslations;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.utils.AppLogger;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the widgets profile screen: loads every configured widget, in the configured order, into
 * the adapter while the refresh spinner runs; a swipe refreshes; the title carries the user name.
 */
class ProfileWidgetsPresenter implements ProfileLifecycle {
    private final List<ViewModelCreator> creators;
    private final WidgetsAdapter adapter;
    private final ProfileEvents events;
    private final ProfileRepository profileRepository;
    private final ToolbarDisplayer toolbar;
    private final ProfileScreenTranslations translations;
    private final ProfileRefreshable refreshable;
    private final AppLogger logger;
    private final Scheduler scheduler;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    ProfileWidgetsPresenter(List<ViewModelCreator> creators, WidgetsAdapter adapter, ProfileEvents events,
            ProfileRepository profileRepository, ToolbarDisplayer toolbar, ProfileScreenTranslations translations,
            ProfileRefreshable refreshable, AppLogger logger, Scheduler scheduler) {
        this.creators = creators;
        this.adapter = adapter;
        this.events = events;
        this.profileRepository = profileRepository;
        this.toolbar = toolbar;
        this.translations = translations;
        this.refreshable = refreshable;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    @Override
    public void start() {
        events.onStart();
        subscriptions.add(Observable.from(creators)
                .concatMap(creator -> creator.createViewModel().takeLast(1))
                .toList()
                .observeOn(scheduler)
                .doOnTerminate(ProfileActionWrapper.create(events))
                .subscribe(adapter::setWidgets, error -> logger.error(error, "createViewModel")));
        subscriptions.add(events.observeEvents()
                .subscribe(event -> refreshable.onRefresh(), error -> logger.error(error, "getRefreshEvent")));
        subscriptions.add(profileRepository.observeCurrentProfile()
                .observeOn(scheduler)
                .subscribe(profile -> toolbar.setTitle(StringUtilsKt.replaceWithNullSafety(
                        translations.getScreenTitle(), "#{user_name}", profile.getUserName())),
                        error -> logger.error(error, "observeCurrentProfile")));
    }

    @Override
    public void stop() {
        events.onDestroy();
        subscriptions.clear();
    }
}
