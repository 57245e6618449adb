package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.recording.listener.RecordingReason;

/**
 * Wraps static DriveSdk calls in instance methods, which subclasses can override.
 */
class SdkBridge {

    void registerListener(RecordingReason listener) {
        DriveSdk.addListener(listener);
    }

    void unregisterListener(RecordingReason listener) {
        DriveSdk.removeListener(listener);
    }

    boolean isSdkEnabled() {
        return DriveSdk.isEnabled();
    }
}
