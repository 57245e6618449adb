package com.zennevel.telematics.state.reason;

import com.zennevel.telematics.recording.model.RecordingReason;

/**
 * The reasons a trip is started or stopped with; the value is what the trip stores as its trigger.
 */
public enum StopReason implements RecordingReason {
    EMPTY("empty"),
    MANUAL("manual"),
    AUTOMATIC("automatic"),
    TAG_DISCONNECTED("tag_disconnected"),
    TAG_UNSUBSCRIBED("tag_unsubscribed");

    private final String value;

    StopReason(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
