package com.zennevel.telematics.recording.model;

/**
 * Why a trip started or stopped; a trip stores only getValue().
 */
public interface RecordingReason {
    String getValue();
}
