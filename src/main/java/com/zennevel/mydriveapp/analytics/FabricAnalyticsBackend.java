/*
 * Turns the analytics callbacks into Fabric Answers events sent through the Answers singleton.
 * Logins and screen views use the predefined login and content-view events of Answers. Refresh,
 * recording, pause and logout share one custom "Action" event, built by logActionEvent from
 * localized action strings. Each settings change gets its own named custom event, and the activity
 * lifecycle hooks do nothing.
 */
package com.zennevel.mydriveapp.analytics;

import android.app.Activity;
import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.mydrive.axa.drivesave.R;

/**
 * FabricAnalyticsBackend
 * Implements AnalyticsBackend
 * Sends the data to Fabric Answers
 */
class FabricAnalyticsBackend implements AnalyticsBackend{
    /**
     * Only used to resolve the localized action strings for the action events.
     */
    private Context context;

    FabricAnalyticsBackend(Context context) {
        this.context = context;
    }

                                        /*  Override methods from AnalyticsBackend   */

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void login(String why, boolean success) {
        // The method attribute is always the fixed word Login; the free-text reason goes into a
        // custom Details attribute.
        Answers.getInstance().logLogin(new LoginEvent()
                .putMethod("Login")
                .putSuccess(success)
                .putCustomAttribute("Details", why));
    }

    @Override
    public void viewScreen(String screenName, int screenId) {
        // Answers takes the content id as a string, so the int id is converted, e.g. 42 becomes
        // "42".
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName(screenName)
                .putContentType("Screen")
                .putContentId(String.valueOf(screenId)));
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
        // The seconds argument is not sent; only the screen and the pause action reach Answers.
        logActionEvent(screen, context.getString(R.string.analytics_action_pause_autostart));
    }

    @Override
    public void logout(String screen) {
        logActionEvent(screen, context.getString(R.string.analytics_action_logout));
    }

    /**
     * The screen name is the attribute key and the action is its value, so each screen forms a
     * separate attribute of the shared "Action" event.
     */
    private void logActionEvent(String category, String action) {
        Answers.getInstance().logCustom(new CustomEvent("Action")
                .putCustomAttribute(category, action));
    }

    @Override
    public void unitSelection(boolean selectedMiles) {
        Answers.getInstance().logCustom(new CustomEvent("Unit selection")
                .putCustomAttribute("Selected", (selectedMiles ? "miles" : "kilometers")));
    }

    @Override
    public void autoStartBattery(int selectedBatteryLevel) {
        // Sent as text with a percent sign, e.g. 15 becomes "15%", rather than as a number.
        Answers.getInstance().logCustom(new CustomEvent("AutoStart Battery Level")
                .putCustomAttribute("Selected", (selectedBatteryLevel + "%")));
    }

    @Override
    public void autoStartSelection(boolean isEnabled) {
        Answers.getInstance().logCustom(new CustomEvent("AutoStart status")
                .putCustomAttribute("Status", (isEnabled ? "Enabled" : "disabled")));
    }

    @Override
    public void wifiOnly(boolean isEnabled) {
        Answers.getInstance().logCustom(new CustomEvent("WifiOnly status")
                .putCustomAttribute("Status", (isEnabled ? "Enabled" : "disabled")));
    }

    @Override
    public void mutedNotifications(boolean isEnabled) {
        Answers.getInstance().logCustom(new CustomEvent("MutedNotifications status")
                .putCustomAttribute("Status", (isEnabled ? "Enabled" : "disabled")));
    }
}
