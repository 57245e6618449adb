/*
 * Sets up the profile screen: a list of configured widgets driven by a presenter, plus a separate
 * account-state presenter. onCreateView binds the RecyclerView and gives it an empty adapter. It
 * then builds one widget creator per configured name and constructs both presenters. onStart and
 * onStop start and stop both presenters. onRefresh restarts the widget presenter and sends an
 * analytics refresh event. Both presenters are created in onCreateView, so these callbacks need
 * the view to have been created.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ProfileScreenTranslations;
import com.zennevel.config.ProfileScreenWidgetSettings;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.accountstate.AccountState;
import com.zennevel.mydriveapp.accountstate.AccountStateStore;
import com.zennevel.mydriveapp.accountstate.AccountStateTranslations;
import com.zennevel.mydriveapp.accountstate.AccountStateValidator;
import com.zennevel.mydriveapp.accountstate.AccountSuspendedDisplayer;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.CarNames;
import com.zennevel.mydriveapp.profile.widgets.ConfiguredWidgetCreator;
import com.zennevel.mydriveapp.userprofile.ProfileRepositoryImpl;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileFragment extends BaseFragment implements ProfileRefreshable {
  @BindView(R.id.widget_list) RecyclerView widgetsRecyclerView;

  /**
   * Created in onCreateView; start and stop are the only calls made on it in this class.
   */
  private ProfileLifecycle presenter;
  private AccountState accountStatePresenter;
  /**
   * Set in onCreate, which runs before the view exists; getLabel reads it.
   */
  private ProfileScreenTranslations screenNameSource;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenNameSource = new ProfileScreenTranslations(getContext());
  }

  @Override public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding has to come first, because widgetsRecyclerView is used just below.
    ButterKnife.bind(this, view);
    Context context = getContext();

    // Starts with no items; this same adapter object is handed to the widget presenter.
    WidgetsAdapter adapter = new WidgetsAdapter(Collections.emptyList());
    widgetsRecyclerView.setAdapter(adapter);
    widgetsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Binds against the fragment's root view, so the layout must contain the profile_swipe_refresh
    // view or binding throws.
    ProfileCombinedRefreshDisplayer profileEvents = new ProfileCombinedRefreshDisplayer(view);
    DefaultAppLogger logger = new DefaultAppLogger();
    List<ViewModelCreator> widgetViewModelCreators = buildWidgets(new ProfileScreenWidgetSettings(context));
    // The cast assumes HomeActivity is the host; any other activity throws ClassCastException
    // here.
    ToolbarDisplayer profileScreenDisplayer = ((HomeActivity) getActivity()).getToolbarDisplayer();

    ConnectionApi connectionApi = getMyDriveApplication().getConnectionProvider().getConnectionApi();

    ProfileRepositoryImpl profileRepository = ProfileRepositoryImpl.create(new CarNames.CarNameHolder.TranslatedCarNames(getContext()), connectionApi);
    // The fragment passes itself in as the ProfileRefreshable, the interface whose onRefresh is
    // implemented below.
    presenter = new ProfileWidgetsPresenter(widgetViewModelCreators, adapter, profileEvents, profileRepository, profileScreenDisplayer, screenNameSource, this, logger, AndroidSchedulers.mainThread());

    // Gets the io and main-thread schedulers, plus a displayer built on the same root view.
    accountStatePresenter = new AccountState(new AccountStateStore(getContext()), new AccountStateValidator(),
        new AccountSuspendedDisplayer(view, new AccountStateTranslations(getContext())), Schedulers.io(), AndroidSchedulers.mainThread(), new DefaultAppLogger());
    return view;
  }

  /**
   * One creator per configured name, in the settings' order. An empty array gives an empty list,
   * and a repeated name gives a repeated widget.
   */
  private List<ViewModelCreator> buildWidgets(ProfileScreenWidgetSettings widgetSettings) {
    List<ViewModelCreator> list = new ArrayList<>(widgetSettings.getWidgets().length);
    for (String name : widgetSettings.getWidgets()) {
      list.add(new ConfiguredWidgetCreator(name));
    }
    return list;
  }

  @Override public void onRefresh() {
    // Stopping first ends the current run before a new one begins.
    presenter.stop();
    presenter.start();

    // The screen name comes from getTitleResId, the same string resource that names this screen
    // for analytics.
    getMyDriveApplication().getAnalyticsManager().sendRefreshScreen(getString(getTitleResId()), 101);
  }

  @Override public void onStart() {
    super.onStart();
    // The widget presenter starts before the account-state presenter. Both must already exist from
    // onCreateView.
    presenter.start();
    accountStatePresenter.start();
  }

  @Override public String getLabel() {
    return screenNameSource.getScreenTitle();
  }

  @Override public void onStop() {
    // Stops in the reverse order of onStart, then hands off to super.
    accountStatePresenter.stop();
    presenter.stop();
    super.onStop();
  }

  @Override
  public int getTitleResId() {
    return R.string.analytics_screen_profile;
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_profile;
  }
}
