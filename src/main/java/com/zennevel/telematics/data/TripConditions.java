package com.zennevel.telematics.data;

/**
 * Device conditions when a trip starts or stops, stored on the trip as JSON (the repository
 * renames tagStartStopCommand to the start or stop key).
 */
public class TripConditions {
    private final String bluetooth;
    private final String network;
    private final boolean tagStartStopCommand;
    private final float battery;
    private final String tagStatus;

    public TripConditions(String bluetooth, String network, boolean tagStartStopCommand, float battery, String tagStatus) {
        this.bluetooth = bluetooth;
        this.network = network;
        this.tagStartStopCommand = tagStartStopCommand;
        this.battery = battery;
        this.tagStatus = tagStatus;
    }
}
