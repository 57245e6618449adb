/*
 * Immutable GPS provider result whose isOk returns the flag fixed by its factory. When it fails,
 * the presenter reads this type as a switched-off provider.
 */
package com.zennevel.mydriveapp.status.gps;

import com.zennevel.mydriveapp.status.StatusCheck;

final class GpsProviderStatus implements StatusCheck.StatusResult {

    private final boolean enabled;

    static GpsProviderStatus enabled() {
        return new GpsProviderStatus(true);
    }

    static GpsProviderStatus disabled() {
        return new GpsProviderStatus(false);
    }

    private GpsProviderStatus(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isOk() {
        return enabled;
    }
}
