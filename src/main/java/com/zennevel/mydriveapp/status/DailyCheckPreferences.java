/*
 * Persists the last daily-check run time in the app's shared preferences and routes the minimum
 * phone battery level elsewhere. Reads of the level come from the drive SDK, while writes go
 * through SettingsOptions on the application object.
 */
package com.zennevel.mydriveapp.status;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.settings.SettingsOptions;
import com.zennevel.sdk.DriveSdk;

import org.joda.time.LocalDateTime;

public class DailyCheckPreferences implements DailyCheckStore {

    private final SharedPreferences preferences;
    private final Context context;

    public DailyCheckPreferences(Context context) {
        preferences = context.getSharedPreferences(
                "MYDRIVE_APP_PREFS",
                Context.MODE_APPEND);
        this.context = context;
    }

    @Override
    public LocalDateTime getLastRunDateTime() {
        String serializedDate = preferences.getString("DAILY_STATUS_CHECKER_LAST_RUN_DATE_TIME", null);
        // Returns null when no run has been stored yet, for example on first launch. Otherwise it
        // parses the ISO text written by setLastRunDateTime.
        return serializedDate == null
                ? null
                : LocalDateTime.parse(serializedDate);
    }

    @Override
    public void setLastRunDateTime(LocalDateTime dateTime) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null dateTime throws NullPointerException at toString before anything is written.
        editor.putString("DAILY_STATUS_CHECKER_LAST_RUN_DATE_TIME", dateTime.toString());
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    @Override
    public int getMinBatteryLevel() {
        return DriveSdk.getMinBatteryLevel();
    }

    @Override
    public void setMinBatteryLevel(int value) {
        // The application context must be a MyDriveApplication, or this cast throws
        // ClassCastException.
        SettingsOptions.applyIntOption((MyDriveApplication) context.getApplicationContext(), value);
    }
}
