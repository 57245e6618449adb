/*
 * Builds HomePresenter instances for dependency injection. It keeps one provider per constructor
 * dependency plus one for the subscription container. get delegates to createHomePresenter, which
 * asks every provider for a value, passes the values in constructor order, and then sets the
 * presenter's subscriptions field through HomePresenterInjector. The static create builds a
 * presenter from instances already in hand, takes two of them as Object and casts them, and does
 * not set the subscriptions field.
 */
package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.bluetooth.ServiceControl;
import com.zennevel.mydriveapp.notification.NotificationCounter;
import com.zennevel.mydriveapp.settings.AutostartSettings;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileEvents;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    /**
     * Each provider below is asked once per presenter built, never at factory construction.
     */
    private Provider<NotificationIntentHelper> notificationIntentHelperProvider;

    private Provider<HomeNavigator> navigatorProvider;

    private Provider<ToolbarDisplayer> toolbarDisplayerProvider;

    private Provider<BackHandler> backHandlerProvider;

    private Provider<ProfileEvents> profileEventsProvider;

    private Provider<BackgroundServiceStarter> backgroundServiceStarterProvider;

    private Provider<NotificationCounter> notificationCounterProvider;

    private Provider<ServiceControl> serviceControlProvider;

    private Provider<HomeAnalytics> homeAnalyticsProvider;

    private Provider<AutostartSettings> autostartSettingsProvider;

    private Provider<HeaderState> headerStateProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<HomeTrackingHelper> homeTrackingHelperProvider;

    /**
     * Two providers share the Scheduler type, so only their position tells them apart: the
     * subscribe scheduler comes first and the observe scheduler second.
     */
    private Provider<Scheduler> subscribeSchedulerProvider;

    private Provider<Scheduler> observeSchedulerProvider;

    /**
     * Used only after construction, in the field-injection step, and never by the HomePresenter
     * constructor.
     */
    private Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * Only stores the providers; nothing is resolved until a presenter is requested.
     */
    public HomePresenterFactory(
            Provider<NotificationIntentHelper> notificationIntentHelperProvider,
            Provider<HomeNavigator> navigatorProvider,
            Provider<ToolbarDisplayer> toolbarDisplayerProvider,
            Provider<BackHandler> backHandlerProvider,
            Provider<ProfileEvents> profileEventsProvider,
            Provider<BackgroundServiceStarter> backgroundServiceStarterProvider,
            Provider<NotificationCounter> notificationCounterProvider,
            Provider<ServiceControl> serviceControlProvider,
            Provider<HomeAnalytics> homeAnalyticsProvider,
            Provider<AutostartSettings> autostartSettingsProvider,
            Provider<HeaderState> headerStateProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<HomeTrackingHelper> homeTrackingHelperProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider,
            Provider<CompositeSubscription> compositeSubscriptionProvider) {
        this.notificationIntentHelperProvider = notificationIntentHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.toolbarDisplayerProvider = toolbarDisplayerProvider;
        this.backHandlerProvider = backHandlerProvider;
        this.profileEventsProvider = profileEventsProvider;
        this.backgroundServiceStarterProvider = backgroundServiceStarterProvider;
        this.notificationCounterProvider = notificationCounterProvider;
        this.serviceControlProvider = serviceControlProvider;
        this.homeAnalyticsProvider = homeAnalyticsProvider;
        this.autostartSettingsProvider = autostartSettingsProvider;
        this.headerStateProvider = headerStateProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.homeTrackingHelperProvider = homeTrackingHelperProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    @Override
    public HomePresenter get() {
        // Every call constructs a new presenter. Dependencies are shared only if the providers
        // themselves hand back the same objects.
        return createHomePresenter();
    }

    public HomePresenter createHomePresenter() {
        // Argument order must match the HomePresenter constructor. Swapping the two Scheduler
        // arguments would still compile but would exchange the subscribe and observe schedulers.
        HomePresenter homePresenter =
                new HomePresenter(
                        notificationIntentHelperProvider.get(),
                        navigatorProvider.get(),
                        toolbarDisplayerProvider.get(),
                        backHandlerProvider.get(),
                        profileEventsProvider.get(),
                        backgroundServiceStarterProvider.get(),
                        notificationCounterProvider.get(),
                        serviceControlProvider.get(),
                        homeAnalyticsProvider.get(),
                        autostartSettingsProvider.get(),
                        headerStateProvider.get(),
                        profileRepositoryProvider.get(),
                        homeTrackingHelperProvider.get(),
                        subscribeSchedulerProvider.get(),
                        observeSchedulerProvider.get());
        // The subscriptions field is set after the constructor returns, so the constructor cannot
        // rely on it. It is in place before the presenter is returned to the caller.
        HomePresenterInjector.injectSubscriptionBus(homePresenter, compositeSubscriptionProvider.get());
        return homePresenter;
    }

    /**
     * backHandler and homeTrackingHelper are typed Object and cast below, so a wrong type fails
     * with ClassCastException at run time rather than at compile time. A presenter made here has
     * no subscriptions field set by this factory.
     */
    public static HomePresenter create(
            NotificationIntentHelper notificationIntentHelper,
            HomeNavigator navigator,
            ToolbarDisplayer toolbarDisplayer,
            Object backHandler,
            ProfileEvents profileEvents,
            BackgroundServiceStarter backgroundServiceStarter,
            NotificationCounter notificationCounter,
            ServiceControl serviceControl,
            HomeAnalytics homeAnalytics,
            AutostartSettings autostartSettings,
            HeaderState headerState,
            ProfileRepository profileRepository,
            Object homeTrackingHelper,
            Scheduler subscribeScheduler,
            Scheduler observeScheduler) {
        // The same constructor call as in createHomePresenter, but with ready instances instead of
        // providers.
        return new HomePresenter(
                notificationIntentHelper,
                navigator,
                toolbarDisplayer,
                (BackHandler) backHandler,
                profileEvents,
                backgroundServiceStarter,
                notificationCounter,
                serviceControl,
                homeAnalytics,
                autostartSettings,
                headerState,
                profileRepository,
                (HomeTrackingHelper) homeTrackingHelper,
                subscribeScheduler,
                observeScheduler);
    }
}
