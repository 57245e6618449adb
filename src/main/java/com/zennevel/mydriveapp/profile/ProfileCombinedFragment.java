/*
 * Builds and hosts the combined profile screen. onCreateView binds every displayer to the inflated
 * view, then builds a ProfileCombinedPresenter from them and an AccountState controller that shows
 * a suspended-account view on the same layout. onStart starts both, and onStop stops both before
 * the base class stops. The fragment passes itself to the presenter as its ProfileRefreshable, so
 * refresh requests from the presenter come back into onRefresh. onRefresh restarts the presenter
 * and reports the refresh to analytics.
 */
package com.zennevel.mydriveapp.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ApplicationTranslations;
import com.zennevel.config.ProfileScreenTranslations;
import com.zennevel.config.ScoreCategoryPaceTranslations;
import com.zennevel.config.ScoreCategorySmoothnessTranslations;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.accountstate.AccountState;
import com.zennevel.mydriveapp.accountstate.AccountStateStore;
import com.zennevel.mydriveapp.accountstate.AccountStateTranslations;
import com.zennevel.mydriveapp.accountstate.AccountStateValidator;
import com.zennevel.mydriveapp.accountstate.AccountSuspendedDisplayer;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.profile.scorecategories.AndroidScoreCategoryDrawableProvider;
import com.zennevel.mydriveapp.profile.scorecategories.DynamicConfigScoreCategoriesViewModelCreator;
import com.zennevel.mydriveapp.profile.scorecategories.ProfileCombinedCategoriesDisplayer;
import com.zennevel.mydriveapp.understandscore.TripImpactRepository;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.unauthorised.ClientUnauthorisedPresenter;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouterImpl;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedViewFactory;
import com.zennevel.mydriveapp.userprofile.endpolicy.TelematicsCoreEndOfPolicyService;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.SystemDateTimeProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileCombinedFragment extends BaseFragment
        implements ProfileRefreshable {

    /**
     * Request code sent to the analytics manager with every refresh report in onRefresh.
     */
    private static final int REQ_CODE_UPDATE = 101;

    /**
     * Created in onCreateView and used in onStart and onStop, so the view must have been created
     * before the fragment starts.
     */
    private AccountState accountStateController;

    /**
     * Built in onCreateView from the inflated view. onStart, onStop and onRefresh call it and
     * expect it to be set.
     */
    private ProfileLifecycle presenter;

    private ProfileTextSource profileTranslations;

    /**
     * Screen name resolved once from getTitleResId in onCreateView and sent with each refresh
     * report in onRefresh.
     */
    private String screenName;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_combined;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        Context context = getContext();
        // Assigned before the view is built because getTitle reads it. The progress displayer
        // created in createPresenter takes this same instance.
        profileTranslations = new ProfileProviders.ProfileTranslations(context);

        // Every displayer created below binds to this view, so it must exist before
        // createPresenter runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        screenName = getString(getTitleResId());

        // Runs after profileTranslations is set, because the progress and understand-score
        // displayers receive that instance.
        presenter = createPresenter(context, view);

        // The suspended-account displayer draws on the same view as the profile. The controller
        // gets the io scheduler for its work and the main thread for results.
        accountStateController = new AccountState(
                new AccountStateStore(getContext()),
                new AccountStateValidator(),
                new AccountSuspendedDisplayer(
                        view,
                        new AccountStateTranslations(getContext())
                ),
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                new DefaultAppLogger()
        );

        return view;
    }

    /**
     * Creates every collaborator once per view and hands them to the presenter. Several instances
     * are shared. profileRules goes to the progress displayer, the summary repository, the
     * categories view-model creator and the presenter. textProvider, settings and localeProvider
     * go to both a displayer and the presenter. appDialogs goes to both the navigator and the
     * presenter, so dialogs the navigator registers are closed by the presenter's dismissAll.
     */
    private ProfileLifecycle createPresenter(
            Context context,
            View view) {
        ProfileRules profileRules = new ProfileRules(context, getResources(), getMyDriveApplication().getPhoneNumberHelper());
        ProfileTextProvider textProvider = new ProfileTextProvider(getResources(), context);
        AndroidLocaleProvider localeProvider = new AndroidLocaleProvider(context);
        ProfileProviders.ProfileSettings settings = new ProfileProviders.ProfileSettings(context);
        ProfileCombinedHeaderDisplayer headerDisplayer = new ProfileCombinedHeaderDisplayer(view);
        ProfileCombinedProgressDisplayer progressDisplayer = new ProfileCombinedProgressDisplayer(
                view,
                settings,
                profileTranslations,
                profileRules,
                textProvider
        );
        ProfileCombinedRankDisplayer rankDisplayer = new ProfileCombinedRankDisplayer(view);
        ProfileCombinedPolicyDisplayer policyDisplayer = new ProfileCombinedPolicyDisplayer(view);
        ProfileCombinedHistoryDisplayer profileGraphDisplayer = new ProfileCombinedHistoryDisplayer(view);
        ProfileCombinedRefreshDisplayer refreshDisplayer = new ProfileCombinedRefreshDisplayer(view);
        ProfileCombinedUnderstandScoreDisplayer understandScoreDialog = new ProfileCombinedUnderstandScoreDisplayer(context, profileTranslations, textProvider, localeProvider);
        ProfileCombinedComeBackDisplayer comeBackDisplayer = new ProfileCombinedComeBackDisplayer(view);
        ProfileRepositoryImpl dataRepository = new ProfileRepositoryImpl(profileRules);
        TripImpactRepository tripImpactRepository = new TripImpactRepository();
        ProfileTier userPolicyTier = new ProfileTier(context);
        SystemDateTimeProvider dateTimeProvider = new SystemDateTimeProvider();
        // The dialog registry belongs to the home activity, so dialogs from this screen are
        // tracked with the activity's other dialogs.
        DialogRegistry<Dialog> appDialogs = getHomeActivity().getDialogRegistry();
        ConnectionApi connectionApi = getMyDriveApplication().createBluetoothManager().getConnectionApi();

        ProfileNavigator2 screenPresenter =
                new ProfileNavigator2(getHomeActivity(), appDialogs);

        CarNames.CarNameHolder.TranslatedCarNames translatedCarNames = new CarNames.CarNameHolder.TranslatedCarNames(context);
        // Written fully qualified because the ProfileRepositoryImpl in this package, used for
        // dataRepository, has the same simple name. This repository also feeds the unauthorised
        // presenter built below.
        ProfileRepository profileRepository = com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl.create(translatedCarNames, connectionApi);

        TelematicsCoreEndOfPolicyService endOfPolicyService = new TelematicsCoreEndOfPolicyService();

        // The explicit cast needs the host activity to be a HomeActivity; any other host throws
        // ClassCastException here.
        ToolbarDisplayer toolbar = ((HomeActivity) getActivity()).getToolbarDisplayer();
        ProfileScreenTranslations translations = new ProfileScreenTranslations(context);

        ScoreCategoryPaceTranslations scoreCategoryPaceTranslations = new ScoreCategoryPaceTranslations(context);
        ScoreCategorySmoothnessTranslations scoreCategorySmoothnessTranslations = new ScoreCategorySmoothnessTranslations(context);
        DynamicConfigScoreCategoriesViewModelCreator viewModelCreator = new DynamicConfigScoreCategoriesViewModelCreator(
                profileRules, translations, scoreCategoryPaceTranslations, scoreCategorySmoothnessTranslations,
                new AndroidScoreCategoryDrawableProvider(context));
        ProfileCombinedCategoriesDisplayer categoriesDisplayer = new ProfileCombinedCategoriesDisplayer(view);

        // The unauthorised presenter is only invoked by the profile presenter when its merged load
        // stream fails.
        ClientUnauthorisedPresenter unauthorisedPresenter = new ClientUnauthorisedPresenter(MyDriveApplication.from(context), profileRepository, endOfPolicyService, new UnauthorisedViewFactory(getActivity(), new ApplicationTranslations(context)), new UnauthorisedRouterImpl());

        // The presenter takes these arguments by position. It gets this fragment as its refresh
        // target and the main-thread scheduler, on which it sets the toolbar title.
        return new ProfileCombinedPresenter(
                headerDisplayer,
                progressDisplayer,
                rankDisplayer,
                policyDisplayer,
                profileGraphDisplayer,
                refreshDisplayer,
                understandScoreDialog,
                comeBackDisplayer,
                toolbar,
                translations,
                this,
                profileRules,
                textProvider,
                dataRepository,
                tripImpactRepository,
                userPolicyTier,
                dateTimeProvider,
                localeProvider,
                screenPresenter,
                settings,
                profileRepository,
                appDialogs,
                new DefaultAppLogger(),
                ComponentLocator.getComponent(context),
                viewModelCreator,
                categoriesDisplayer,
                unauthorisedPresenter,
                AndroidSchedulers.mainThread()
        );
    }

    @Override
    public String getTitle() {
        // Served from profileTranslations, not from getTitleResId. The resource string is only used
        // for screenName.
        return this.profileTranslations.getScreenTitle();
    }

    @Override
    public void onStart() {
        // The base class starts first. Then the presenter begins loading before the account-state
        // check starts.
        super.onStart();

        presenter.start();
        accountStateController.start();
    }

    @Override
    public void onStop() {
        // The presenter and the account controller stop before the base class, the reverse of
        // onStart, so their subscriptions are released while the view still exists.
        presenter.stop();
        accountStateController.stop();

        super.onStop();
    }

    @Override
    public int getTitleResId() {
        // Analytics screen string. onCreateView resolves it into screenName, and getTitle does not
        // use it.
        return R.string.analytics_screen_profile;
    }

    /**
     * Reached from the presenter's refresh events and switch-reason events as well as from
     * outside. stop clears every subscription and listener, and start resets the cycle's state and
     * requests all data again. The analytics report goes out after the reload has begun.
     */
    @Override
    public void onRefresh() {

        // Restart the presenter so that the profile data is loaded again
        this.presenter.stop();
        this.presenter.start();

        getMyDriveApplication().getAnalyticsManager().sendRefreshScreen(screenName, REQ_CODE_UPDATE);
    }
}
