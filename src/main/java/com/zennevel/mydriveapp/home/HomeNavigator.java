/*
 * Drives screen switching inside HomeActivity around a single integer, screenState. Public show
 * methods set screenState and often a title or a web link saved in preferences. showScreen then
 * asks ScreenResolver for the fragment, replaces the container through switchFragment, and sets
 * the action bar title from the resolver. Trip and event message screens skip the resolver and put
 * a trip map fragment in directly. Every fragment switch first runs the client-authorisation
 * check, and BackHandler later reads the stored state to find the parent screen.
 */
package com.zennevel.mydriveapp.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.trip.EventBasedMessage;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripMessage;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.emergency.EmergencyController;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.trips.TripMapFragment;
import com.zennevel.mydriveapp.trips.TripSettingsFactory.TripStoreHolder;
import com.zennevel.mydriveapp.userprofile.unauthorised.ClientUnauthorisedPresenter;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

public class HomeNavigator {

  private final HomeActivity activity;
  private final ScreenResolver resolver;
  private final android.support.v4.app.FragmentManager fragmentManager;
  private final AnalyticsManager analyticsManager;
  private final TripStoreHolder tripsHelper;
  private final ClientUnauthorisedPresenter unauthorisedPresenter;
  private final EmergencyController emergencyHelper;

  /**
   * Current screen code; it starts at 1 and uses ScreenResolver's codes, for example 85 for trip,
   * 86 for trip message and 82 for event.
   */
  private int screenState;

  /**
   * Title passed to ScreenResolver.resolveFragment; for link and detail screens it becomes the
   * action bar title.
   */
  private String title;
  private EventBasedMessage eventMessage;
  private TripMessage tripMessage;
  private Trip trip;

  HomeNavigator(HomeActivity activity, ScreenResolver resolver, android.support.v4.app.FragmentManager fragmentManager, AnalyticsManager analyticsManager, ClientUnauthorisedPresenter unauthorisedPresenter) {
    this.activity = activity;
    this.resolver = resolver;
    this.fragmentManager = fragmentManager;
    this.analyticsManager = analyticsManager;
    this.tripsHelper = new TripStoreHolder(activity);
    this.screenState = 1;
    this.unauthorisedPresenter = unauthorisedPresenter;
    this.emergencyHelper = new EmergencyController(activity);
  }

  public Trip getTrip() {
    return trip;
  }

  public TripMessage getTripMessage() {
    return tripMessage;
  }

  public void clearTripMessage() {
    tripMessage = null;
  }

  public EventBasedMessage getEventMessage() {
    return eventMessage;
  }

  public void clearEventMessage() {
    eventMessage = null;
  }

  void resetTrip() {
    showTripMessage((TripMessage) null, (String) null);
  }

  /**
   * With a non-null message, the title argument is replaced by a string picked from the message
   * type; with null, as resetTrip passes, the given title is used. screenState becomes 86 only
   * after showTripScreen, so the analytics event that method sends carries the previous state.
   */
  public void showTripMessage(TripMessage message, String title) {
    checkClientAuthorised();
    showTripScreen();
    screenState = 86;
    this.title = title;
    tripMessage = message;
    if (message != null) {
      this.title = activity.getString(tripMessageResId(message));
    }
    activity.setTitle(this.title);
  }

  private int tripMessageResId(TripMessage message) {
    // Example: types 1 and 2 both give the 130 kph speed text, 20 gives the congested text, and
    // any unlisted type such as 5 gives the unknown text.
    switch (message.getMessageType()) {
      case 1:
      case 2:
        return R.string.trip_message_speed130kph;
      case 3:
        return R.string.trip_message_acceleration;
      case 4:
        return R.string.trip_message_braking;
      case 8:
        return R.string.trip_message_long;
      case 10:
        return R.string.trip_message_good;
      case 20:
        return R.string.trip_message_congested;
      default:
        return R.string.trip_message_unknown;
    }
  }

  public void showEventMessage(EventBasedMessage message, String title) {
    checkClientAuthorised();
    showTripScreen();
    this.title = title;
    screenState = 86;
    // Here an explicit title wins, and the message title is used only when none is given; the
    // message itself is not stored.
    if (this.title == null && message != null) {
      this.title = message.getTitle();
    }
    activity.setTitle(this.title);
  }

  private void showTripScreen() {
    // Goes straight to a fresh trip map fragment, without ScreenResolver and without the tag check
    // in switchFragment.
    TripMapFragment tripScreen = activity.getNavigationFactory().createTripFragment();
    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, tripScreen).setTransition(4097).commit();
    analyticsManager.sendViewScreen(activity.getString(R.string.analytics_screen_trip_map), screenState);
  }

  public void showChecklist(String link) {
    // The link is written to preferences under webLinkAddress before switching; state 90 resolves
    // like 87, and back navigation from it goes to 89.
    PreferencesHelper.setString(activity, "webLinkAddress", link);
    screenState = 90;
    title = activity.getString(R.string.accident_checklist_title);
    showCurrentScreen();
  }

  public void showTrip(Trip trip, String title) {
    this.trip = trip;
    // A null trip is still stored, but no screen change happens.
    if (trip != null) {
      screenState = 85;
      this.title = title;
      showCurrentScreen();
    }
  }

  public void showHomeTop() {
    screenState = 1;
    Bundle args = new Bundle();
    // The bundle is attached to the resolved fragment; state 1 has no resolver case, so it becomes
    // the default trips fragment.
    args.putBoolean("scroll_to_bottom", false);
    showScreen(args);
  }

  public void showHomeBottom() {
    screenState = 1;
    Bundle args = new Bundle();
    args.putBoolean("scroll_to_bottom", true);
    showScreen(args);
  }

  public void showEvent(EventBasedMessage event) {
    if (event != null) {
      screenState = 82;
      this.title = event.getTitle();
      this.eventMessage = event;
      showCurrentScreen();
    }
  }

  public void showDefault() {
    screenState = 103;
    showCurrentScreen();
  }

  public void openUrl(String url) {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    activity.startActivity(intent);
  }

  public void openWebLink(String title, String link) {
    PreferencesHelper.setString(activity, "webLinkAddress", link);
    showWebPage(title);
  }

  private void showWebPage(String title) {
    screenState = 87;
    this.title = title;
    showCurrentScreen();
  }

  public void showLinkPage(String title, String link) {
    PreferencesHelper.setString(activity, "webLinkAddress", link);
    screenState = 83;
    this.title = title;
    showCurrentScreen();
  }

  public void showEmergencyContacts() {
    emergencyHelper.open();
  }

  void showCurrentScreen() {
    showScreen((Bundle) null);
  }

  private void showScreen(Bundle args) {
    // The resolver also stores a title as a side effect, and updateActionBarTitle reads that
    // title, so this call must come first.
    BaseFragment fragment = resolver.resolveFragment(screenState, title);
    if (args != null) {
      fragment.setArguments(args);
    }
    switchFragment(fragment, screenState);
    // The home, profile, record and information states keep the current action bar title.
    if (screenState != 1 && screenState != 3 && screenState != 2 && screenState != 4) {
      updateActionBarTitle();
    }
  }

  public void switchFragment(BaseFragment fragment, int screenState) {
    checkClientAuthorised();
    // There is one tag per fragment class: if a fragment of that class is already present, nothing
    // is replaced, and the arguments set on the fresh instance are dropped.
    String tag = fragment.getClass().getCanonicalName();
    if (fragmentManager.findFragmentByTag(tag) == null) {
      android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.container, fragment, tag);
      transaction.commit();
    }
    this.screenState = screenState;
    // commit() only schedules the transaction, so a view event is sent only when this fragment
    // object is already added.
    if (fragment.isAdded()) {
      analyticsManager.sendViewScreen(activity.getString(fragment.getTitleResId()), this.screenState);
    }
  }

  private void updateActionBarTitle() {
    android.support.v7.app.ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(resolver.getTitle());
    }
  }

  boolean isTripMessageShown() {
    return screenState == 86;
  }

  boolean isTripShown() {
    return screenState == 85;
  }

  boolean isEventShown() {
    return screenState == 82;
  }

  public void checkClientAuthorised() {
    unauthorisedPresenter.terminateAppIfClientUnauthorised();
  }

  public void popAllScreens() {
    // popBackStackImmediate pops synchronously, so the count drops on each pass until the back
    // stack is empty.
    while (fragmentManager.getBackStackEntryCount() > 0) {
      fragmentManager.popBackStackImmediate();
    }
  }

  void shareText(String subject, String text) {
    Intent sendIntent = new Intent("android.intent.action.SEND");
    sendIntent.setType("text/plain");
    sendIntent.putExtra("android.intent.extra.SUBJECT", subject);
    sendIntent.putExtra("android.intent.extra.TEXT", text);
    activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
  }

  void showRecordScreen() {
    showScreenFor(3);
  }

  void handleIntent(String action) {
    if (action.equals("open_profile_screen")) {
      showProfileScreen();
    }
  }

  public void showProfileScreen() {
    if (screenState != 2) {
      showScreenFor(2);
    }
  }

  public void showScreenFor(int screenState) {
    this.screenState = screenState;
    showCurrentScreen();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  int getScreenState() {
    return screenState;
  }

  void showStartScreen() {
    // Sets the start fragment directly with state 1, skipping the resolver and the title update.
    switchFragment(activity.getNavigationFactory().createTrips(), 1);
  }

  public void showDataProtectionScreen() {
    showScreenFor(104);
  }

  public void stopAuthorisationChecks() {
    unauthorisedPresenter.clearDisposables();
  }

}
