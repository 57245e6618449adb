package com.zennevel.telematics.support;

import com.zennevel.telematics.data.UserStore;

/**
 * The device's state as the SDK's jobs need it.
 */
public interface DeviceStatus {
    /** Whether server calls are to be left out now. */
    boolean isRestricted(UserStore userStore);

    float getBatteryLevel();

    boolean isGpsEnabled();

    /** Whether the active network is Wi-Fi. */
    boolean isOnWifi();
}
