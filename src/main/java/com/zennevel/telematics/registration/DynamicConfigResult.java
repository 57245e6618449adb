/*
 * Immutable holder passed from DynamicConfigService to its callers. It holds the user with trip
 * key and URL filled in, the parsed DeviceConfig, and the JSON of the config entries that
 * DeviceConfig does not map.
 */
package com.zennevel.telematics.registration;

import com.zennevel.drivekit.user.User;

public class DynamicConfigResult {

    private final User user;
    private final DeviceConfig deviceConfig;
    private final String configJson;

    DynamicConfigResult(User user, DeviceConfig deviceConfig, String configJson) {
        this.user = user;
        this.deviceConfig = deviceConfig;
        this.configJson = configJson;
    }

    public User getUser() {
        return user;
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public String getConfigJson() {
        return configJson;
    }
}
