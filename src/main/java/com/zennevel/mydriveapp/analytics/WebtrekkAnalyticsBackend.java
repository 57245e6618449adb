/*
 * Sends the analytics callbacks to Webtrekk as page and action tracks through the library's static
 * Webtrekk API. The constructor configures that library with the server URL, track id, send delay
 * and other settings, and reads the page and action prefixes that every tracked name gets. onStart
 * and onStop pass activities to the lifecycle calls of Webtrekk. Recording, logout and settings
 * events are reported under fixed record or settings screen resources, with the chosen value
 * appended to the action name.
 */
package com.zennevel.mydriveapp.analytics;

import android.app.Activity;
import android.content.Context;

import com.webtrekk.android.tracking.Webtrekk;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.ComponentLocator;

import java.util.concurrent.TimeUnit;

class WebtrekkAnalyticsBackend implements AnalyticsBackend {

    /**
     * Five minutes, which is 300000 ms, passed to Webtrekk as the send delay.
     */
    private static final long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5);

    private final Context context;
    private final String prefix;
    private final String actionPrefix;

    WebtrekkAnalyticsBackend(Context context) {
        this.context = context;
        // These setters act on the static state of Webtrekk, so they apply app-wide and run again
        // whenever another instance of this backend is built.
        Webtrekk.setContext(context);
        Webtrekk.setServerUrl(context.getResources().getString(R.string.webtrekk_domain));
        Webtrekk.setTrackId(context.getResources().getString(R.string.webtrekk_id));
        // Library logging is turned on only when the app component reports debug mode.
        if (ComponentLocator.getComponent(context).isDebug()) {
            Webtrekk.setLoggingEnabled(true);
        }
        Webtrekk.setSamplingRate(0);
        Webtrekk.setSendDelay(sessionTimeoutMillis);
        Webtrekk.setAppVersionParameter("cs5");
        prefix = context.getResources().getString(R.string.webtrekk_prefix);
        actionPrefix =  context.getResources().getString(R.string.webtrekk_action_prefix);
    }

    @Override
    public void onStart(Activity activity) {
        Webtrekk.activityStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Webtrekk.activityStop(activity);
    }

    @Override
    public void login(String why, boolean success) {
        // not used
    }

    @Override
    public void viewScreen(String screenName, int screenId) {
        Webtrekk.trackPage(prefix + screenName);
    }

    @Override
    public void refreshScreen(String screen) {
        trackEvent(screen, getString(R.string.analytics_action_refresh));
    }

    /**
     * The screen argument is ignored; every recording event is reported under the record screen
     * resource.
     */
    @Override
    public void startRecording(final String screen) {
        final String screenName = getString(R.string.analytics_screen_record);
        final String action = getString(R.string.analytics_action_start_recording);
        trackEvent(screenName, action);
    }

    @Override
    public void stopRecording(String screen) {
        final String screenName = getString(R.string.analytics_screen_record);
        final String action = getString(R.string.analytics_action_stop_recording);
        trackEvent(screenName,action);
    }

    @Override
    public void pauseAutostart(String screen, int seconds) {
        final String screenName = getString(R.string.analytics_screen_record);
        // The duration is appended to the action, e.g. 300 seconds gives the pause action string
        // followed by "_300".
        final String action = getString(R.string.analytics_action_pause_autostart) + "_" + seconds;
        trackEvent(screenName, action);
    }

    @Override
    public void logout(String screen) {
        final String screenName = getString(R.string.analytics_screen_settings);
        final String action = getString(R.string.analytics_action_logout);
        trackEvent(screenName, action);
    }

    private void trackEvent(String screenName, String action) {
        // Both parts get their configured prefix, so screen name S and action A are tracked as
        // prefix+S and actionPrefix+A.
        Webtrekk.trackAction(prefix + screenName, actionPrefix + action);
    }

    @Override
    public void unitSelection(boolean isMiles) {
        String endOfActionLabel = isMiles ? "_miles" : "_kilometers";
        String action = getString(R.string.analytics_action_unit_selection) + endOfActionLabel;
        trackEvent(getString(R.string.analytics_screen_settings), action);
    }

    @Override
    public void autoStartBattery(int selectedBatteryLevel) {
        // A level of 20 yields the battery-level action followed by "_20", reported on the
        // settings screen.
        String action = getString(R.string.analytics_action_battery_level) + "_" + selectedBatteryLevel;
        trackEvent(getString(R.string.analytics_screen_settings), action);
    }

    @Override
    public void autoStartSelection(boolean isEnabled) {
        // Appended after the action string, e.g. enabled gives the autostart-status action
        // followed by "_enabled".
        String messagePrefix = isEnabled ? "_enabled" : "_disabled";
        String action = getString(R.string.analytics_action_autostart_status) + messagePrefix;
        trackEvent(getString(R.string.analytics_screen_settings), action);
    }

    @Override
    public void wifiOnly(boolean isEnabled) {
        String messagePrefix = isEnabled ? "_enabled" : "_disabled";
        String action = getString(R.string.analytics_action_wifi_only) + messagePrefix;
        trackEvent(getString(R.string.analytics_screen_settings), action);
    }

    @Override
    public void mutedNotifications(boolean isEnabled) {
        String messagePrefix = isEnabled ? "_enabled" : "_disabled";
        String action = getString(R.string.analytics_action_muted_notifications) + messagePrefix;
        trackEvent(getString(R.string.analytics_screen_settings), action);
    }

    private String getString(int id) {
        return context.getString(id);
    }
}
