package com.zennevel.telematics.services;

/**
 * The SDK's modes; DEFAULT records and reports as the app's settings say, with nothing more to do
 * when the service starts or stops.
 */
public enum Environment implements Mode {
    DEFAULT;

    @Override
    public void onServiceCreated() {
    }

    @Override
    public void onServiceStopped() {
    }
}
