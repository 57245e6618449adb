/*
 * Decides which list layout TripItemsBuilder shows for one trip. The impact layout is used only
 * when the config enables it, every impact part is present, and both profile distances exceed the
 * minimum; otherwise the plain layout is shown.
 */
package com.zennevel.mydriveapp.trips;

import com.zennevel.drivekit.trip.Trip;

class TripViewRouter {

    private final TripConfig2 thresholds;
    private final TripConfig config;
    private final TripItemsBuilder itemsBuilder;
    private final Trip trip;

    TripViewRouter(TripConfig2 tripConfig2, TripConfig tripConfig, TripItemsBuilder tripAdapterBuilder, Trip trip) {
        this.thresholds = tripConfig2;
        this.config = tripConfig;
        this.itemsBuilder = tripAdapterBuilder;
        this.trip = trip;
    }

    void route() {
        // hasImpactData must run before isAboveThresholds, which reads the impact profiles without
        // null checks of its own.
        if (config.isRouteEnabled() && hasImpactData(trip) && isAboveThresholds(trip)) {
            itemsBuilder.showTripWithImpact(trip);
        } else {
            itemsBuilder.showTrip(trip);
        }
    }

    private boolean isAboveThresholds(Trip trip) {
        float score = trip.getTripImpact().getCurrentProfile().getProfileDistance();
        float previousScore = trip.getTripImpact().getPreviousProfile().getProfileDistance();
        float minDistance = thresholds.getMinDistance();
        // Both distances must be strictly greater than the minimum; for example, with a minimum of
        // 100, distances of 150 and 100 fail.
        return score > minDistance && previousScore > minDistance;
    }

    private boolean hasImpactData(Trip trip) {
        return trip.getTripImpact() != null && trip.getTripImpact().getAddedImpact() != null && trip.getTripImpact().getCurrentProfile() != null && trip.getTripImpact().getPreviousProfile() != null;
    }
}
