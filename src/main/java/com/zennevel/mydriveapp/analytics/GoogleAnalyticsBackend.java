/*
 * Sends the analytics callbacks to Google Analytics as screen-view and event hits through one
 * Tracker per backend. The synchronized getTracker builds the tracker lazily on first use, sets
 * its tracker id, app name, version and id, and caches it in a field, so every later hit reuses
 * that configuration. Logins, user actions and settings changes become event hits with the
 * categories Login, Actions and Settings. The lifecycle hooks do nothing.
 */
package com.zennevel.mydriveapp.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.AnalyticsInitializer;

/**
 * GoogleAnalyticsBackend
 * Implements AnalyticsBackend
 * Sends the data to Google Analytics
 */
class GoogleAnalyticsBackend implements AnalyticsBackend {
    private Context context;
    /**
     * Null until the first hit; only getTracker writes it.
     */
    private Tracker tracker;

    //Access tracker if we have seen it before or grab it from the GoogleAnalytics
    private synchronized Tracker getTracker() {
        // The synchronized method and this null check create the tracker once, even when hits come
        // from several threads; without the cache, each event would build a new tracker.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);

            tracker = analytics.newTracker(context.getString(R.string.analytics_tracker_id));
            tracker.setAppName(context.getString(R.string.analytics_app_name));
            // The version name comes from AnalyticsInitializer, while the other three values are
            // string resources.
            tracker.setAppVersion(AnalyticsInitializer.getVersionName(context));
            tracker.setAppId(context.getString(R.string.app_name));

        }
        return tracker;
    }

    GoogleAnalyticsBackend(Context context) {
        this.context = context;
    }   // Create the backend

    //Override methods from AnalyticsBackend

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void login(String why, boolean success) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // The outcome goes in the action and the reason text in the label, e.g. a failed attempt
        // becomes category Login, action failed.
        builder.setCategory("Login")
                .setLabel(why)
                .setAction(success ? "success" : "failed");
        tracker.send(builder.build());
    }

    @Override
    public void viewScreen(String screenName, int screenId) {
        Tracker tracker = this.getTracker();
        // The screen name is set on the shared tracker rather than on the hit, so it stays set for
        // later hits from this tracker; the screenId is not sent.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void refreshScreen(String screen) {
        logActionEvent(screen, context.getString(R.string.analytics_action_refresh));
    }

    @Override
    public void startRecording(String screen) {
        logActionEvent(screen, context.getString(R.string.analytics_action_start_recording));
    }

    @Override
    public void stopRecording(String screen) {
        logActionEvent(screen, context.getString(R.string.analytics_action_stop_recording));
    }

    @Override
    public void pauseAutostart(String screen, int seconds) {
        // The seconds argument is dropped; the hit only records that a pause action happened on
        // that screen.
        logActionEvent(screen, context.getString(R.string.analytics_action_pause_autostart));
    }

    @Override
    public void logout(String screen) {
        logActionEvent(screen, context.getString(R.string.analytics_action_logout));
    }

    /**
     * Unlike the Fabric backend, the screen goes in the label and the localized action string goes
     * in the action.
     */
    private void logActionEvent(String screen, String action) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Actions")
                .setAction(action)
                .setLabel(screen);
        tracker.send(builder.build());
    }

    @Override
    public void unitSelection(boolean selectedMiles) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Settings")
                .setAction("Unit Selection")
                .setLabel((selectedMiles ? "miles" : "kilometers"));
        tracker.send(builder.build());
    }

    @Override
    public void autoStartBattery(int selectedBatteryLevel) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // The level is sent as the numeric event value with no label, e.g. 20 is sent as value 20.
        builder.setCategory("Settings")
                .setAction("AutoStart BatteryLevel")
                .setValue(selectedBatteryLevel);
        tracker.send(builder.build());
    }

    @Override
    public void autoStartSelection(boolean isEnabled) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Settings")
                .setAction("AutoStart Status")
                .setLabel((isEnabled ? "enabled" : "disabled"));
        tracker.send(builder.build());
    }

    @Override
    public void wifiOnly(boolean isEnabled) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Settings")
                .setAction("WifiOnly Status")
                .setLabel((isEnabled ? "enabled" : "disabled"));
        tracker.send(builder.build());
    }

    @Override
    public void mutedNotifications(boolean isEnabled) {
        Tracker tracker = this.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Settings")
                .setAction("MutedNotifications Status")
                .setLabel((isEnabled ? "enabled" : "disabled"));
        tracker.send(builder.build());
    }
}
