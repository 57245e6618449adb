/*
 * Static helpers that keep the trip store's current trip in step with location reports. endTrip
 * clears a user's old trips, creates a new trip and makes it current in settings.
 * addLocationToTrip appends a location event to that current trip. validateTrip closes it and
 * reports the resulting trigger, and both of these look the trip up by the current trip id kept in
 * settings.
 */
package com.zennevel.telematics.services;

import android.location.Location;

import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripTrigger;
import com.zennevel.drivekit.trip.TripLocation;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.TripConditions;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.recording.model.RecordingReason;

class TripUpdater {
    /**
     * Runs cleanupTrips before creating the trip with the current UTC time. It then stores the new
     * trip's device id as current, so later location events land in it.
     */
    static void endTrip(String userId, TripStore2 tripStore, SettingsStore settings, RecordingReason recordingReason, TripConditions tc) {

        tripStore.cleanupTrips(userId);

        Trip trip = tripStore.createTrip(
                userId,
                UtcDateFormatter.now(),
                recordingReason,
                tc);

        settings.setCurrentTripId(trip.getDeviceTripId());

    }

    static void addLocationToTrip(String userId, SdkEvent sdkEvent, TripStore2 tripStore, SettingsStore settings) {
        // Only type 3001 events carry a fix; activity and geofence events are ignored.
        if (sdkEvent.getEventType() != 3001) {
            return;
        }

        Trip trip = tripStore.getTripById(userId, settings.getCurrentTripId());
        Location location = sdkEvent.getLocation();
        // Nothing is stored when settings name no existing trip or the event has no location.
        if (trip != null && location != null) {
            TripLocation tripLocation = new TripLocation()
                    .setLatitude(location.getLatitude())
                    .setLongitude(location.getLongitude())
                    .setAccuracyInMeters(location.getAccuracy())
                    .setSpeedInMetersPerSecond(location.getSpeed())
                    .setGpsTimeMillis(location.getTime())
                    .setSystemTimeMillis(sdkEvent.getSystemTime())
                    .setMonoTimeMillis(sdkEvent.getElapsedTime())
                    .setSatellitesInFix(sdkEvent.getSatellitesInFix())
                    ;

            tripStore.addTripLocation(userId, trip.getDeviceTripId(), tripLocation);
        }
    }

    /**
     * Returns NONE for a null user or when no current trip is found. When the store's endTrip
     * returns true, the result is TRIP_DELETED_AS_TOO_SHORT and onTripEnded is not called. On
     * false, DriveSdk is notified and the caller's tripEndState is returned unchanged.
     */
    static TripTrigger validateTrip(String userId, TripTrigger tripEndState, TripStore2 tripStore, SettingsStore settings, RecordingReason recordingReason, TripConditions tc) {
        if (userId != null) {

            Trip trip = tripStore.getTripById(userId, settings.getCurrentTripId());
            if (trip != null) {
                if (tripStore.endTrip(
                        userId,
                        trip,
                        trip.getStartTimeMillis(),
                        recordingReason,
                        tc))
                    return TripTrigger.TRIP_DELETED_AS_TOO_SHORT;
                else {
                    DriveSdk.onTripEnded();
                    return tripEndState;
                }
            }
        }

        return TripTrigger.NONE;
    }

}
