/*
 * Drives the home screen through its lifecycle. onCreate sets up the drawer and toolbar. onResume
 * starts analytics, authorisation checks, services, notifications and dialogs and then picks the
 * screen. onPause stops analytics, dialogs, profile events and authorisation checks. The screen
 * choice is made in refreshNavigation, which runs at once or, after a notification action, once
 * the matching profile has been switched to. Switch-reason events reroute the user while the
 * screen is resumed, through a subscription that onPause clears.
 */
package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.bluetooth.ServiceControl;
import com.zennevel.mydriveapp.notification.NotificationCounter;
import com.zennevel.mydriveapp.settings.AutostartSettings;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileEvents;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;

import rx.Observable;
import rx.Scheduler;

public class HomePresenter {

    private final HomeNavigator navigator;
    private final ToolbarDisplayer toolbar;
    private final BackHandler backHandler;
    private final ProfileEvents profileManager;
    private final BackgroundServiceStarter serviceStarter;
    private final NotificationCounter notifications;
    private final ServiceControl bluetooth;
    private final HomeAnalytics analytics;
    private final AutostartSettings settings;
    private final HeaderState profileSettings;
    private final HomeTrackingHelper homeDialogs;
    private final ProfileRepository profileRepository;
    private final NotificationIntentHelper notificationIntent;
    /**
     * Thread on which switch-reason events are delivered, so the navigator calls in
     * profileChangeAction run there.
     */
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    /**
     * Tracks the switch-reason subscription. onPause clears it, which unsubscribes and empties the
     * composite but leaves it usable for the next onResume.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    HomePresenter(
            NotificationIntentHelper notificationIntent,
            HomeNavigator navigator,
            ToolbarDisplayer toolbar,
            BackHandler backHandler,
            ProfileEvents profileManager,
            BackgroundServiceStarter serviceStarter,
            NotificationCounter notifications,
            ServiceControl bluetooth,
            HomeAnalytics analytics,
            AutostartSettings settings,
            HeaderState profileSettings,
            ProfileRepository profileRepository,
            HomeTrackingHelper homeDialogs,
            Scheduler subscribeScheduler,
            Scheduler observeScheduler) {
        this.notificationIntent = notificationIntent;
        this.navigator = navigator;
        this.toolbar = toolbar;
        this.backHandler = backHandler;
        this.profileManager = profileManager;
        this.serviceStarter = serviceStarter;
        this.notifications = notifications;
        this.bluetooth = bluetooth;
        this.analytics = analytics;
        this.settings = settings;
        this.profileSettings = profileSettings;
        this.profileRepository = profileRepository;
        this.homeDialogs = homeDialogs;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Runs once per creation, while the toolbar listener and profile events are set and started
     * again on every onResume.
     */
    void onCreate() {
        profileManager.setup();
        toolbar.setup();
    }

    /**
     * The profile loads before the switch-reason subscription is made, and that subscription is
     * made only when multiple profiles are supported.
     */
    void onResume() {
        analytics.start();
        navigator.checkClientAuthorised();
        serviceStarter.start();
        notifications.refresh();
        toolbar.showMenuIcon();
        toolbar.setNavigationClickListener(ProfileToolbarListener.create(profileManager));
        profileManager.start();
        homeDialogs.showDialogs();
        loadProfile();

        if (profileSettings.hasMultipleProfiles()) {
            subscribeProfileEvents();
        }
    }

    private void loadProfile() {
        // With a notification action, navigation waits for the profile switch to finish; without
        // one it refreshes at once.
        if (notificationIntent.hasNotificationAction()) {
            // first() takes a single profile list, so later emissions never trigger another
            // switch. Each matching profile is switched to, and onErrorComplete turns a failed
            // lookup or switch into plain completion. So onProfileSynced runs on success, on
            // failure, or when no profile matches and the stream completes empty.
            navigator.handleIntent(notificationIntent.getNotificationAction());
            // Switch to the profile whose subscription id came with the intent
            profileRepository.getProfiles()
                    .first()
                    .flatMap(Observable::from)
                    .filter(profile -> profile.getSubscriptionId()
                            .equals(notificationIntent.getSubscriptionId()))
                    .flatMapCompletable(ProfileMapper.create(profileRepository))
                    .toCompletable()
                    .onErrorComplete()
                    .subscribe(this::onProfileSynced);
        } else {
            refreshNavigation();
        }
    }

    /**
     * Called only after the profile switch stream completes; the extras are cleared before
     * navigation is refreshed.
     */
    private void onProfileSynced() {
        notificationIntent.clearIntentExtras();
        refreshNavigation();
    }

    /**
     * A shown trip message resets the trip; otherwise the current screen is shown. A notification
     * launch then also opens the record screen, and tag autostart starts bluetooth last.
     */
    private void refreshNavigation() {
        if (navigator.isTripMessageShown()) {
            navigator.resetTrip();
        } else {
            navigator.showCurrentScreen();
        }

        if (notificationIntent.isFromNotifications()) {
            notificationIntent.cancelNotification(1001);
            notificationIntent.clearIntentExtras();
            navigator.showRecordScreen();
        }

        if (settings.hasTagAutostart()) {
            bluetooth.start();
        }
    }

    /**
     * Each call adds one more subscription; the clear in onPause keeps repeated resumes from
     * stacking listeners.
     */
    private void subscribeProfileEvents() {
        rx.Subscription subscription = profileRepository.observeSwitchReason()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(profileChangeAction());

        subscriptions.add(subscription);
    }

    /**
     * The reason value is ignored. A trip message, trip or event on view sends the user to the
     * start screen, and anything else shows the current screen again.
     */
    private rx.functions.Action1<? super ProfileRepository.SwitchReason> profileChangeAction() {
        return (reason) -> {
            if (navigator.isTripMessageShown() || navigator.isTripShown() || navigator.isEventShown()) {
                navigator.showStartScreen();
            } else {
                navigator.showCurrentScreen();
            }
        };
    }

    /**
     * Short-circuits, so backHandler.handleBack runs only when the drawer was not open.
     */
    boolean handleBack(BackFallback backFallback) {
        return profileManager.closeDrawerIfOpen() || backHandler.handleBack(backFallback);
    }

    /**
     * Clearing subscriptions here ends switch-reason handling while the screen is paused;
     * stopAuthorisationChecks pairs with checkClientAuthorised in onResume.
     */
    void onPause() {
        serviceStarter.start();
        profileManager.stop();
        homeDialogs.dismissDialogs();
        analytics.stop();
        subscriptions.clear();
        navigator.stopAuthorisationChecks();
    }

    public ToolbarDisplayer getToolbar() {
        return toolbar;
    }

    void setTitle(String title) {
        toolbar.setTitle(title);
    }
}
