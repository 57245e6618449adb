package com.zennevel.mydriveapp.trips;

/**
 * getUnknownLabel is read once, when TripItemsBuilder is constructed.
 */
public interface TripStrings {
    String getUnknownLabel();

    String getEventTitle();

    String getNoEventsTitle();

    String getBadStatusLabel();

    String getAverageStatusLabel();

    String getGoodStatusLabel();

    String joinLabels(String label1, String label2);
}
