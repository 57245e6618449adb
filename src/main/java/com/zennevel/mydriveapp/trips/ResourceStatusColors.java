/*
 * Supplies the three TripColorThresholds colors by reading color resources from the Resources
 * given at construction: low gives the bad status color, medium the average one, high the good
 * one.
 */
package com.zennevel.mydriveapp.trips;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;

class ResourceStatusColors implements TripColorThresholds {
    private final Resources resources;

    ResourceStatusColors(Resources resources) {
        this.resources = resources;
    }

    @Override
    public int getLowColor() {
        return resources.getColor(R.color.trip_detail_status_bad_color);
    }

    @Override
    public int getMediumColor() {
        return resources.getColor(R.color.trip_detail_status_average_color);
    }

    @Override
    public int getHighColor() {
        return resources.getColor(R.color.trip_detail_status_good_color);
    }
}
