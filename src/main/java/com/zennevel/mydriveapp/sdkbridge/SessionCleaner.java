/*
 * Holds LocaleSettings and hands its current code to DriveSdk's static setLocale, reading the code
 * afresh on every applyLocale call.
 */
package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.sdk.DriveSdk;

class SessionCleaner {

    private final LocaleSettings localeSettings;

    SessionCleaner(LocaleSettings localeSettings) {
        this.localeSettings = localeSettings;
    }

    /**
     * Re-applies the saved locale code to DriveSdk.
     */
    void applyLocale() {
        DriveSdk.setLocale(localeSettings.getLocaleCode());
    }
}
