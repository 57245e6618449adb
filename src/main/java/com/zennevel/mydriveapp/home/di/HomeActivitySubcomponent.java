package com.zennevel.mydriveapp.home.di;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zennevel.config.ApplicationTranslations;
import com.zennevel.mydriveapp.accountstate.AccountStateChannel;
import com.zennevel.mydriveapp.accountstate.AccountStateMonitor;
import com.zennevel.mydriveapp.accountstate.AccountStateService;
import com.zennevel.mydriveapp.accountstate.AccountStateStore;
import com.zennevel.mydriveapp.accountstate.AccountStateValidator;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.HomeNavItems;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.home.MenuHandler;
import com.zennevel.mydriveapp.home.MenuHelperFactory;
import com.zennevel.mydriveapp.home.NotificationIntentHelper;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.milestones.MilestoneDialogFactory;
import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripService;
import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripServiceWrapper;
import com.zennevel.mydriveapp.terms.DataAgreementController;
import com.zennevel.mydriveapp.terms.DialogFactory;
import com.zennevel.mydriveapp.terms.LegalCoordinator;
import com.zennevel.mydriveapp.terms.LegalDates;
import com.zennevel.mydriveapp.terms.LegalDates2;
import com.zennevel.mydriveapp.terms.LegalStrings;
import com.zennevel.mydriveapp.terms.TermsAcceptanceChecker;
import com.zennevel.mydriveapp.terms.TermsController;
import com.zennevel.mydriveapp.terms.TermsState;
import com.zennevel.mydriveapp.terms.TermsText;
import com.zennevel.mydriveapp.trips.TripListHeader;
import com.zennevel.mydriveapp.trips.TripListSettings;
import com.zennevel.mydriveapp.trips.TripListTitle;
import com.zennevel.mydriveapp.trips.TripSettingsFactory;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileConfigProvider;
import com.zennevel.mydriveapp.userprofile.ProfileEvents;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.multiple.MultipleProfilesPresenter;
import com.zennevel.mydriveapp.userprofile.single.SingleProfilePresenter;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedViewFactory;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.ConnectivityHelper;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

import dagger.android.AndroidInjector;

/**
 * The home screen's component: DaggerAppComponent builds it for each HomeActivity it injects, with
 * the activity-bound helpers of HomeModule.
 */
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        @Override
        public abstract HomeActivitySubcomponent build();
    }

    class HomeModule {

        public FragmentManager provideFragmentManager(HomeActivity activity) {
            return activity.getSupportFragmentManager();
        }

        public UnauthorisedViewFactory provideProfile(HomeActivity activity, ApplicationTranslations translations) {
            return new UnauthorisedViewFactory(activity, translations);
        }

        public NotificationIntentHelper provideNotificationIntentHelper(HomeActivity activity) {
            return new NotificationIntentHelper(activity);
        }

        public ToolbarDisplayer provideToolbarDisplayer(HomeActivity activity) {
            return new ToolbarDisplayer(activity);
        }

        /**
         * The drawer lists the user's profiles when more than one is supported, else the plain
         * navigation items.
         */
        public ProfileEvents provideProfileEvents(HomeNavItems items, HomeNavigator navigator, HeaderState headerState,
                                                  ProfileRepository repository, HomeActivity activity) {
            if (headerState.hasMultipleProfiles()) {
                return MultipleProfilesPresenter.create(activity, new ProfileConfigProvider.Translations(activity),
                        headerState, items, repository, navigator);
            }
            return SingleProfilePresenter.create(items, activity, navigator);
        }

        public MilestoneDialogFactory provideMilestoneDialogFactory(HomeActivity activity) {
            return new MilestoneDialogFactory(activity);
        }

        public DialogFactory provideDialogFactory(HomeActivity activity) {
            return new DialogFactory(activity);
        }

        public TermsText provideTermsText(Context context) {
            return new LegalStrings.LegalTranslations(context);
        }

        public TermsState provideTermsState(Context context) {
            return new LegalStrings.LegalSettings(context);
        }

        public UrlLauncher provideUrlLauncher(HomeActivity activity) {
            return new UrlLauncher(activity);
        }

        public TermsController provideTermsController(DialogFactory dialogFactory, TermsText text, TermsState state,
                                                      LegalDates dates, TermsAcceptanceChecker checker, LegalDates2 clock,
                                                      UrlLauncher urlLauncher, DialogRegistry<Dialog> dialogs) {
            return new TermsController(dialogFactory, text, state, dates, checker, clock, urlLauncher, dialogs);
        }

        public LegalCoordinator provideLegalCoordinator(TermsController terms, DataAgreementController dataAgreement) {
            return new LegalCoordinator(terms, dataAgreement);
        }

        public MenuHandler provideMenuHandler(HomeActivity activity) {
            return MenuHelperFactory.create(activity);
        }

        public ConnectivityHelper provideConnectivityHelper(Context context) {
            return new ConnectivityHelper(context);
        }

        public TripListSettings provideTripListSettings(Context context) {
            return new TripSettingsFactory.PreferenceTripSettings(context);
        }

        public AndroidLocaleProvider provideLocaleProvider(Context context) {
            return new AndroidLocaleProvider(context);
        }

        public TelematicsCoreTripService provideTelematicsCore() {
            return new TelematicsCoreTripService();
        }

        public TelematicsCoreTripServiceWrapper provideTripService(TelematicsCoreTripService core, TripListSettings settings,
                                                                   AndroidLocaleProvider localeProvider) {
            return new TelematicsCoreTripServiceWrapper(core, settings, localeProvider);
        }

        public TripListTitle provideTripListTitle() {
            return new TripListTitle();
        }

        public TripListHeader provideTripListHeader() {
            return new TripListHeader();
        }

        public AccountStateStore provideAccountStateStore(Context context) {
            return new AccountStateStore(context);
        }

        public AccountStateChannel provideAccountStateChannel(Context context) {
            return new AccountStateChannel(context);
        }

        public AccountStateMonitor provideAccountStateMonitor(AccountStateChannel channel) {
            return new AccountStateMonitor(channel);
        }

        public AccountStateService provideAccountStateSource() {
            return new AccountStateValidator();
        }
    }
}
