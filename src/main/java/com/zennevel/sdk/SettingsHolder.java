/*
 * Keeps the PreferencesStore it is built with, a package-private wrapper over SharedPreferences.
 */
package com.zennevel.sdk;

class SettingsHolder {

    private final PreferencesStore store;

    SettingsHolder(PreferencesStore store) {
        this.store = store;
    }
}
