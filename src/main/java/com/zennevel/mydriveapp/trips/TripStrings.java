package com.zennevel.mydriveapp.trips;

/**
 * getUnitLabel is read once, when TripItemsBuilder is constructed.
 */
public interface TripStrings {
    String getUnitLabel();

    String getEventTitle();

    String getNoEventsTitle();

    String getSpeedingLabel();

    String getBrakingLabel();

    String getAccelerationLabel();

    String joinLabels(String label1, String label2);
}
