package com.zennevel.telematics.support;

import com.zennevel.telematics.data.SettingsStore;

/**
 * The current mode is the second one given while activity detection is enabled in the settings,
 * else the first; it matches when it is activity detection, the mode in which the data receiver
 * keeps listening between trips.
 */
public class DetectionModeMatcher {
    private final SettingsStore settings;
    private final DetectionMode disabledMode;
    private final DetectionMode enabledMode;

    public DetectionModeMatcher(SettingsStore settings, DetectionMode disabledMode, DetectionMode enabledMode) {
        this.settings = settings;
        this.disabledMode = disabledMode;
        this.enabledMode = enabledMode;
    }

    public boolean matches() {
        DetectionMode current = settings.isActivityDetectionEnabled() ? enabledMode : disabledMode;
        return current == DetectionMode.ACTIVITY_DETECTION;
    }
}
