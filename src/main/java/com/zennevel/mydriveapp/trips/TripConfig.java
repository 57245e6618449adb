package com.zennevel.mydriveapp.trips;

/**
 * getRegion formats the start and end times, and isRouteEnabled gates the impact row.
 */
public interface TripConfig {

    String getRegion();

    String getLanguage();

    boolean isRouteEnabled();

    boolean isMapSummaryEnabled();
}
