/*
 * Connects the drawer's data, mapping and display. start subscribes to DrawerDataSource, maps each
 * view state to a DrawerState with new listeners, and renders it on the main thread. Profile
 * clicks either show a dialog or switch profile and close the drawer after a short delay.
 * Navigation clicks route through HomeNavigator. stop cancels the render subscription and any
 * pending switch through the one CompositeSubscription.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.app.Activity;

import com.zennevel.mydriveapp.home.HomeNavItems;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.status.NetworkAvailabilityCheck;
import com.zennevel.mydriveapp.status.SuppressionCheck;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileEvents;
import com.zennevel.mydriveapp.userprofile.ProfileLabels;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * This is the presenter of the drawer. It provides the logic for displaying the drawer when
 * the user can have multiple profiles.
 */
public class MultipleProfilesPresenter implements ProfileEvents {

    private final DrawerDataSource dataSource;
    private final ProfileDrawerMapper mapper;
    private final MultipleProfilesDisplayer displayer;
    private final HomeNavigator homeRouter;
    private final ProfileNavigator navigator;
    /**
     * The type is SuppressionCheck, but the constructor accepts only NetworkAvailabilityCheck,
     * which create supplies.
     */
    private final SuppressionCheck statusTracker;

    /**
     * Holds the render subscription and every profile-switch subscription, so stop cancels them
     * together.
     */
    private final CompositeSubscription subscriptions;

    public static MultipleProfilesPresenter create(Activity activity,
            ProfileLabels labels,
            HeaderState headerState,
            HomeNavItems navigationRepository,
            ProfileRepository profileRepository,
            HomeNavigator homeRouter) {
        // Builds the whole object graph from the activity. The DrawerAdapter is owned by the
        // displayer.
        return new MultipleProfilesPresenter(
                new DrawerDataSource(navigationRepository, profileRepository),
                new ProfileDrawerMapper(activity, labels, headerState),
                new MultipleProfilesDisplayer(activity, new DrawerAdapter(activity)),
                homeRouter,
                new ProfileNavigator(activity, labels),
                new NetworkAvailabilityCheck()
        );
    }

    MultipleProfilesPresenter(DrawerDataSource dataSource,
            ProfileDrawerMapper mapper,
            MultipleProfilesDisplayer displayer,
            HomeNavigator homeRouter,
            ProfileNavigator navigator,
            NetworkAvailabilityCheck statusTracker) {
        this.dataSource = dataSource;
        this.mapper = mapper;
        this.displayer = displayer;
        this.homeRouter = homeRouter;
        this.navigator = navigator;
        this.statusTracker = statusTracker;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void setup() {
        displayer.setup();
    }

    @Override
    public void start() {
        // subscribeOn(io) moves the repository subscription and the mapping off the main thread.
        // observeOn(mainThread) is required because the displayer updates views.
        Observable<DrawerState> state = dataSource.observeState()
                .map(viewState -> mapper.map(viewState, createLoadingListener(),
                        createNavigationClickListener(), createProfileClickListener(),
                                createManageListener())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // RenderDrawerAction casts each emission to DrawerState and passes it to displayer.show.
        Subscription subscription = state.subscribe(RenderDrawerAction.of(displayer));
        subscriptions.add(subscription);
    }

    private ProfileClickListener createProfileClickListener() {
        return profile -> {
            // When suppressed, the dialog is shown, no switch is attempted and the drawer is left
            // as it is.
            if (statusTracker.isSuppressed()) {
                navigator.showProfileDialog();
            } else {
                // andThen starts the delay only after the switch completes, so the drawer closes
                // only after a completed switch.
                Subscription subscription = dataSource.switchProfile(profile)
                        .andThen(createCloseDelay())
                        .subscribe();
                // Added to the shared composite so that stop also cancels a pending switch or
                // close delay.
                subscriptions.add(subscription);
            }
        };
    }

    /*
     * Waits 300 ms, then runs CloseDrawerAction on the main thread.
     */
    private Completable createCloseDelay() {
        // The timer runs off the main thread. observeOn moves completion to the main thread, where
        // closeDrawer can touch views.
        return Completable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(CloseDrawerAction.of(displayer));
    }

    private LoadingListener createLoadingListener() {
        // Each call goes to the data source, which emits a new view state and causes the drawer to
        // re-render in the other mode.
        return new LoadingListener() {
            @Override
            public void showLoading() {
                dataSource.showLoading();
            }

            @Override
            public void hideLoading() {
                dataSource.hideLoading();
            }
        };
    }

    /**
     * The order matters: the client is checked as authorised and all screens are popped before the
     * new fragment is shown at the provider's index.
     */
    private NavigationClickListener createNavigationClickListener() {
        return provider -> {
            homeRouter.checkClientAuthorised();
            displayer.closeDrawer();
            homeRouter.popAllScreens();
            BaseFragment fragment = provider.getFragment();
            int position = provider.getIndex();
            homeRouter.switchFragment(fragment, position);
        };
    }

    private ManageProfilesListener createManageListener() {
        // A new instance is created for every mapped state, each wrapping the same navigator.
        return OpenManageProfilesAction.of(navigator);
    }

    @Override
    public boolean closeDrawerIfOpen() {
        // The return value tells the caller whether this call consumed the request by closing an
        // open drawer.
        if (displayer.isDrawerOpen()) {
            displayer.closeDrawer();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void stop() {
        // clear unsubscribes everything but keeps the composite usable, so a later start can add
        // subscriptions again. unsubscribe would cancel those new subscriptions as soon as they
        // were added.
        subscriptions.clear();
    }

    @Override
    public void openDrawer() {
        displayer.openDrawer();
    }
}
