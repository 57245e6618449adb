package com.zennevel.telematics.services;

/**
 * What the SDK's mode does when its background service starts and stops.
 */
public interface Mode {
    void onServiceCreated();

    void onServiceStopped();
}
