/*
 * Supplies the trip list page size and the distance unit text.
 */
package com.zennevel.mydriveapp.trips;

public interface TripListSettings {
    int getTripsPerPage();

    String getDistanceUnit();
}
