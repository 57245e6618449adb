package com.zennevel.mydriveapp.analytics;

import android.app.Activity;

/**
 * One analytics service. AnalyticsManager picks one by R.integer.analytics_tool and forwards the
 * events to it while the user allows analytics.
 */
interface AnalyticsBackend {
    void onStart(Activity activity);

    void onStop(Activity activity);

    void login(String why, boolean success);

    void viewScreen(String screenName, int screenId);

    void refreshScreen(String screen);

    void startRecording(String screen);

    void stopRecording(String screen);

    void pauseAutostart(String screen, int seconds);

    void logout(String screen);

    void unitSelection(boolean selectedMiles);

    void autoStartBattery(int selectedBatteryLevel);

    void autoStartSelection(boolean isEnabled);

    void wifiOnly(boolean isEnabled);

    void mutedNotifications(boolean isEnabled);
}
