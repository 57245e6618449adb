package com.zennevel.telematics.support;

/**
 * How trips are detected: by the Bluetooth tag, or by activity recognition and geofences.
 */
public enum DetectionMode {
    MICROBOX,
    ACTIVITY_DETECTION
}
