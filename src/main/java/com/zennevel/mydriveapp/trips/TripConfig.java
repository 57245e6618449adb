package com.zennevel.mydriveapp.trips;

/**
 * getFooterDateTimeFormat formats the start and end times, and isRouteEnabled gates the impact row.
 */
public interface TripConfig {

    String getFooterDateTimeFormat();

    String getMapTitleDateTimeFormat();

    boolean isRouteEnabled();

    boolean isMapSummaryEnabled();
}
