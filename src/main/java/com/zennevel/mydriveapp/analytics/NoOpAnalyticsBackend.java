/*
 * Satisfies every AnalyticsBackend callback with an empty body and holds no state, so
 * AnalyticsManager can forward events unchanged when the configured tool value is 0.
 */
package com.zennevel.mydriveapp.analytics;

import android.app.Activity;

//Analytics has been turned off. Do nothing
class NoOpAnalyticsBackend implements AnalyticsBackend {
    @Override
    public void onStart(Activity activity) {

    }

    /**
     * Also reached when analytics consent is off, since the manager forwards onStop without
     * checking; here it has no effect.
     */
    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void login(String why, boolean success) {

    }

    @Override
    public void viewScreen(String screenName, int screenId) {

    }

    @Override
    public void refreshScreen(String screen) {

    }

    @Override
    public void startRecording(String screen) {

    }

    @Override
    public void stopRecording(String screen) {

    }

    @Override
    public void pauseAutostart(String screen, int seconds) {

    }

    @Override
    public void logout(String screen) {

    }

    @Override
    public void unitSelection(boolean selectedMiles) {

    }

    @Override
    public void autoStartBattery(int selectedBatteryLevel) {

    }

    @Override
    public void autoStartSelection(boolean isEnabled) {

    }

    @Override
    public void wifiOnly(boolean isEnabled) {

    }

    @Override
    public void mutedNotifications(boolean isEnabled) {

    }
}
