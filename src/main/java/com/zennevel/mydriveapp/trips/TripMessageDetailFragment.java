/*
 * Shows one event-based message of the current trip as a fixed list built once in onCreateView: an
 * optional map row, then a header row, then an info row. onCreate must run first because it
 * creates the TripFormatter that the map row uses. mapProvider and headerTitle must also be set
 * before buildItems reads them. Tapping the map row opens the event message screen while the SDK
 * connection is valid.
 */
package com.zennevel.mydriveapp.trips;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.TripDetailScreenTranslations;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.maprenderer.MapRendererData;
import com.zennevel.mydriveapp.adapter.RecyclerItemClickListener;
import com.zennevel.mydriveapp.adapter.TripDetailAdapter;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.tripmap.EventMessageMapper;
import com.zennevel.mydriveapp.tripmap.EventMessageMapProvider;
import com.zennevel.mydriveapp.tripmap.TripMapResourcesImpl;
import com.zennevel.sdk.DriveSdk;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class TripMessageDetailFragment extends BaseFragment {

  @BindView(R.id.trip_detail_list)
  RecyclerView recyclerView;

  /**
   * message, headerTitle and mapProvider are set only when a trip exists. getLabel reads message,
   * so it needs onCreateView to have found a trip.
   */
  private EventBasedMessage message;
  private String headerTitle;
  private TripFormatter adapterHelper;
  private EventMessageMapper mapProvider;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    HomeNavigator navigator = getHomeActivity().getNavigator();
    Trip trip = navigator.getTrip();
    // Same guard as the trip detail screen: with no trip, show screen 1 and return no view.
    if (trip == null) {
      navigator.showScreenFor(1);
      return null;
    }
    message = navigator.getEventMessage();
    mapProvider = new EventMessageMapProvider(new TripMapResourcesImpl(getContext()));
    String fallback = new TripDetailScreenTranslations(getContext()).getUnknown();
    // headerTitle is the message address, or the translated unknown label when the address is
    // null. It is reused in the header footer and in the tap handler.
    headerTitle = StringUtilsKt.emptyIfNull(message.getAddress(), fallback);

    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    // Items are built before the adapter so that it receives the full list when constructed. This
    // class adds no items later.
    List<TripListItem> entries = buildItems(trip);

    TripDetailProviders.TripDetailTranslations translations =
        new TripDetailProviders.TripDetailTranslations(getContext());
    ResourceStatusColors thresholds = new ResourceStatusColors(getResources());
    final TripDetailAdapter tripDetailAdapter = new TripDetailAdapter(getContext(), entries, translations, thresholds);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(tripDetailAdapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getBaseContext(),
        (view1, position) -> {
          // Only the map row, built with type 2, reacts, and only when the SDK reports a valid
          // connection. Header and info rows ignore taps.
          if (tripDetailAdapter.getItemViewType(position) == 2 && !DriveSdk.isConnectionInvalid()) {
            navigator.showEventMessage(message, headerTitle);
          }
        }));

    return view;
  }

  private List<TripListItem> buildItems(Trip trip) {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    assert wm != null;
    wm.getDefaultDisplay().getMetrics(metrics);
    List<TripListItem> entries = new ArrayList<>();
    // The map row is added first, so when it succeeds it sits at position 0, above the header and
    // info rows.
    addMapItem(trip, entries);

    // The footer is the message start time formatted by TripFormatter, then " - ", then
    // headerTitle. The severity band name is converted to an event level by levelFromName.
    TripListItem headerItem = new TripListItemBuilder()
        .setTitle(message.getTitle())
        .setFooter(TripFormatter.formatTime(message.getStartTime()) + " - " + headerTitle)
        .setEventType(TripFormatter.levelFromName(message.getSeverityBand()))
        .setType(7)
        .build();
    entries.add(headerItem);

    // The info row's title is the message code.
    TripListItem infoItem = new TripListItemBuilder()
        .setTitle(message.realmGet$code())
        .setType(8)
        .build();
    entries.add(infoItem);

    return entries;
  }

  private void addMapItem(Trip trip, List<TripListItem> entries) {
    // Any Throwable from mapping the message or describing the trip is logged at debug level and
    // the map row is skipped, so the list still shows the header and info rows.
    try {
      MapRendererData mapUrl = mapProvider.mapMessage(message);
      TripListItem mapItem = new TripListItemBuilder()
          .setFooter(adapterHelper.describeTrip(trip, DriveSdk.isUsingMiles()))
          .setEventCount(-1)
          .setType(2)
          .setMapUrl(mapUrl)
          .build();
      entries.add(mapItem);
    } catch (Throwable e) {
      Timber.d(e, "Failed to process map");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created here because onCreate runs before onCreateView. If it were null, addMapItem would
    // fail inside its catch and the map row would be dropped.
    adapterHelper = new TripFormatter(getContext());

    setHasOptionsMenu(true);
  }

  @Override
  public String getLabel() {
    // The message title serves as the screen label, which requires message to be set by
    // onCreateView.
    return message.getTitle();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Records the screen view by its analytics title and the fixed code 82 on each resume.
    getMyDriveApplication().getAnalytics().trackScreen(getString(getTitleResId()), 82);
  }

  @Override
  public int getTitleResId() {
    return R.string.analytics_screen_trip_message_details;
  }

  @Override
  protected int getLayoutResId() {
    // Shares fragment_trip_detail with TripDetailFragment, so the same trip_detail_list id is
    // bound.
    return R.layout.fragment_trip_detail;
  }
}
