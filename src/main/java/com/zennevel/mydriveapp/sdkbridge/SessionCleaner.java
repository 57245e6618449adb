package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.sdk.DriveSdk;

class SessionCleaner {

    private final LocaleSettings prefs;

    SessionCleaner(LocaleSettings prefs) {
        this.prefs = prefs;
    }

    /**
     * Only re-applies the saved locale code to DriveSdk.
     */
    void clearSession() {
        DriveSdk.setLocale(prefs.getLocaleCode());
    }
}
