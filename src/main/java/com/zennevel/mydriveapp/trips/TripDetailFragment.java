/*
 * Shows the detail list for a single trip. onCreateView takes the current trip from the home
 * navigator, creates an empty TripDetailAdapter and a TripViewRouter that receives it through
 * TripItemsBuilder, and wires row taps to navigator screens. The map provider is chosen by whether
 * the trip is eligible for reporting. onResume routes the presenter each time, once onCreateView
 * has created it. The screen label joins the start and end addresses through a translated
 * template.
 */
package com.zennevel.mydriveapp.trips;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.mydriveapp.adapter.RecyclerItemClickListener;
import com.zennevel.mydriveapp.adapter.TripDetailAdapter;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.tripmap.FadedTripMapResourcesImpl;
import com.zennevel.mydriveapp.tripmap.FadedTripMessageResources;
import com.zennevel.mydriveapp.tripmap.TripMapper;
import com.zennevel.mydriveapp.tripmap.TripMapResourcesImpl;
import com.zennevel.mydriveapp.tripmap.TripMapWithEventBasedMessagesProvider;
import com.zennevel.mydriveapp.tripmap.TripMapWithMessagesProvider;
import com.zennevel.mydriveapp.tripmap.TripMessageResources;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.StringHelper;
import com.zennevel.sdk.DriveSdk;

import java.util.ArrayList;

public class TripDetailFragment extends BaseFragment {
  /**
   * trip, presenter and translations are set only in onCreateView. When no trip is available they
   * stay unset, except trip, which is null.
   */
  private Trip trip;
  private TripViewRouter presenter;
  private TripStrings translations;

  @BindView(R.id.trip_detail_list)
  RecyclerView list;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final HomeNavigator navigator = getHomeActivity().getNavigator();

    this.trip = navigator.getTrip();
    // Without a trip there is nothing to show, so the fragment asks the navigator for screen 1 and
    // returns no view. presenter then stays null, which is the case onResume checks.
    if (this.trip == null) {
      navigator.showScreenFor(1);
      return null;
    }

    // Kept in a field because getLabel reads it too. The same object is also shared by the adapter
    // and the builder.
    translations = new TripDetailProviders.TripDetailTranslations(getContext());

    // The base class inflates getLayoutResId, and ButterKnife then fills list. list is unusable
    // before this bind.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);

    LocaleSettings localeSettings = new AndroidLocaleProvider(getContext());
    TripConfig settings = new TripDetailProviders.TripDetailSettings(getContext());
    TripConfig2 settings2 = new TripConfig2(getResources());
    ResourceStatusColors thresholds = new ResourceStatusColors(getResources());
    final TripDetailAdapter tripDetailAdapter =
        new TripDetailAdapter(getContext(), new ArrayList<TripListItem>(), translations, thresholds);
    TripMapResourcesImpl tripMapResources = new TripMapResourcesImpl(getContext());
    TripMessageResources tripMessageResources = new TripMessageResources(getContext());
    FadedTripMapResourcesImpl fadedMapResources = new FadedTripMapResourcesImpl(getContext());
    FadedTripMessageResources fadedTripMessageResources = new FadedTripMessageResources(getContext());
    // Reporting-eligible trips get the event-based provider, with null as its second argument.
    // Other trips get the message provider with both the normal and the faded map and message
    // resources.
    TripMapper mapper = trip.isEligibleForReporting() ? new TripMapWithEventBasedMessagesProvider(tripMapResources, null)
        : new TripMapWithMessagesProvider(tripMapResources, tripMessageResources, fadedMapResources, fadedTripMessageResources);
    TripItemsBuilder tripBuilder =
        new TripItemsBuilder(tripDetailAdapter, settings, translations, localeSettings, mapper, getContext());
    presenter = new TripViewRouter(settings2, settings, tripBuilder, trip);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    // Fixed size tells RecyclerView that adapter content changes never alter its own size, which
    // lets it skip requesting a new layout.
    list.setHasFixedSize(true);
    list.setAdapter(tripDetailAdapter);
    list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    list.setLayoutManager(layoutManager);
    // Taps are resolved by the view type at the touched position. Type 5 rows open a message
    // picked by the item's drive-trips index. Type 2 rows open the trip message screen with no
    // message, but only while the SDK connection is valid. All other types ignore taps.
    list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getBaseContext(), (view1, position) -> {
      int viewType = tripDetailAdapter.getItemViewType(position);
      if (viewType == 5) {
        TripListItem item = tripDetailAdapter.getItem(position);
        // The same index reads event-based messages for reporting trips and trip messages
        // otherwise. Items must therefore be built from the matching list, or get throws
        // IndexOutOfBoundsException.
        if (trip.isEligibleForReporting()) {
          navigator.showEvent(trip.getEventBasedMessages().get(item.getDriveTripsIndex()));
        } else {
          // The title passed along is the message's millisecond timestamp, formatted with the map
          // title pattern in the current locale.
          String message = StringHelper.formatTime(settings.getMapTitleDateTimeFormat(),
              localeSettings.getLocale(), trip.getTripMessages().get(item.getDriveTripsIndex()).getTimeMillis());
          navigator.showTripMessage(trip.getTripMessages().get(item.getDriveTripsIndex()), message);
        }
      } else if (viewType == 2 && !DriveSdk
          .isConnectionInvalid()) {
        navigator.showTripMessage(null, null);
      }
    }));
    return view;
  }

  @Override public String getLabel() {
    // A null start or end address is replaced with the translated unknown label before joining.
    // This needs trip and translations, so it is valid only after onCreateView found a trip.
    String fallback = translations.getUnknownLabel();
    return translations.joinLabels(StringUtilsKt.emptyIfNull(trip.getStartAddress(), fallback),
        StringUtilsKt.emptyIfNull(trip.getEndAddress(), fallback));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registers the fragment for options menu callbacks.
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Records the screen view by its analytics title and the fixed code 85 on each resume.
    getMyDriveApplication().getAnalytics().trackScreen(
        getString(getTitleResId()), 85);

    // Routing runs on every resume that has a presenter, not only after the first creation.
    if (presenter != null) {
      presenter.route();
    }
  }

  @Override
  public int getTitleResId() {
    return R.string.analytics_screen_trip_details;
  }

  @Override
  protected int getLayoutResId() {
    // Shares this layout with TripMessageDetailFragment, which is why both fragments bind
    // trip_detail_list.
    return R.layout.fragment_trip_detail;
  }
}
