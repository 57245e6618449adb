/*
 * Keeps the SharedPreferences it is given at construction in a package-private wrapper;
 * SettingsHolder holds one of these.
 */
package com.zennevel.sdk;

import android.content.SharedPreferences;

class PreferencesStore {

    private final SharedPreferences preferences;

    PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
