package com.zennevel.telematics.data;

import android.content.SharedPreferences;

/**
 * The session values an older version kept in the preferences, read once to move them into the
 * user realm, and the flag that says the move is done.
 */
class SharedPreferencesStore {
    private static final String MIGRATED = "legacy_user_migrated";

    private final SharedPreferences preferences;

    SharedPreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    boolean isMigrated() {
        return preferences.getBoolean(MIGRATED, false);
    }

    void setMigrated() {
        preferences.edit().putBoolean(MIGRATED, true).apply();
    }

    /** Removes the legacy session values; the migrated flag is written after this. */
    void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : new String[]{"name", "emailAddress", "activityDetectionEnabled", "tripUrl", "tripKey"}) {
            editor.remove(key);
        }
        editor.apply();
    }

    boolean isActivityDetectionEnabled(boolean defaultValue) {
        return preferences.getBoolean("activityDetectionEnabled", defaultValue);
    }

    String getName(String defaultValue) {
        return preferences.getString("name", defaultValue);
    }

    String getEmailAddress(String defaultValue) {
        return preferences.getString("emailAddress", defaultValue);
    }

    String getTripUrl() {
        return preferences.getString("tripUrl", null);
    }

    String getTripKey() {
        return preferences.getString("tripKey", null);
    }
}
