/*
 * Opens system settings screens from the given activity. Data usage is reached through an explicit
 * component of the settings app, started in a new task. Location uses the standard location
 * settings action.
 */
package com.zennevel.mydriveapp.status;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class SettingsNavigator {
    private static final ComponentName dataUsageComponent
            = new ComponentName("com.android.settings",
                                "com.android.settings.Settings$DataUsageSummaryActivity");
    private final Activity activity;

    SettingsNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openDataUsageSettings() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setComponent(dataUsageComponent);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no activity matches, and neither
        // method catches it, so callers must.
        activity.startActivity(i);
    }

    public void openLocationSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(i);
    }
}
