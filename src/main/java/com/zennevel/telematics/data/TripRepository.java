/*
 * Keeps each subscription's trips and their GPS locations in the TripWorker and moves trips
 * through numeric states. createTrip saves a new trip, addTripLocation appends points, and endTrip
 * either deletes a short trip or closes it as state 4. getTrips first turns state 8 into state 10
 * and then returns the state-4 trips. cleanupTrips repairs trips left open and frees the locations
 * of finished ones. getTripsWithFilter, getRecentTrips and getCompletedTrips pass their results
 * through the TripFilter, and saveTripData hands trips to HiddenTripRepository.
 */
package com.zennevel.telematics.data;

import com.google.gson.Gson;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripLocation;
import com.zennevel.telematics.recording.model.RecordingReason;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import logging.core.Logger;

public class TripRepository implements TripStore2 {

    private final TripWorker tripStore;
    private final HiddenTripRepository hiddenTrips;
    private final TripFilter filter;

    public TripRepository(TripWorker tripStore, HiddenTripRepository hiddenTrips, TripFilter filter) {
        this.tripStore = tripStore;
        this.hiddenTrips = hiddenTrips;
        this.filter = filter;
    }

    @Override
    public void updateTripState(String subscriptionId, Trip deviceTrip, int state) {
        // Locations are removed before the new state is stored, so a trip moved this way keeps no
        // GPS points.
        int deviceTripId = deviceTrip.getDeviceTripId();
        tripStore.deleteTripLocationsByDeviceId(subscriptionId, deviceTripId);
        deviceTrip.setState(state);
        tripStore.updateTrip(subscriptionId, deviceTrip);
    }

    @Override
    public void setTripNote(String subscriptionId, Trip trip, String tripNote) {
        // Sets state 10, one of the states whose locations cleanupTrips deletes, and keeps the
        // note in the server trip id field.
        trip.setState(10);
        trip.setServerTripId(tripNote);
        tripStore.updateTrip(subscriptionId, trip);
    }

    @Override
    public void updateTripStatus(String subscriptionId, Trip trip, int state) {
        trip.setState(state);
        tripStore.updateTrip(subscriptionId, trip);
    }

    @Override
    public List<Trip> getTrips(String subscriptionId) {
        // Before the state-4 read, every state-8 trip is moved to state 10, which also makes its
        // locations eligible for removal by cleanupTrips.
        invalidateStaleTrips(subscriptionId);
        return tripStore.getTripsByState(subscriptionId, 4);
    }

    @Override
    public void deleteTrips(String subscriptionId) {
        tripStore.deleteNotUploadedTrips(subscriptionId);
    }

    @Override
    public Trip getTrip(String subscriptionId, String tripId) {
        return tripStore.getTripByServerId(subscriptionId, tripId);
    }

    @Override
    public List<Trip> getTripsWithFilter(String subscriptionId) {
        return getFilteredTrips(subscriptionId);
    }

    private List<Trip> getFilteredTrips(String subscriptionId) {
        List<Trip> trips = tripStore.getTrips(subscriptionId);
        return filter.filterTrips(trips, subscriptionId);
    }

    @Override
    public List<Trip> getRecentTrips(String subscriptionId, int state) {
        List<Trip> trips = tripStore.getTripsByState(subscriptionId, state);
        return filter.filterTrips(trips, subscriptionId);
    }

    @Override
    public Trip getTripById(String subscriptionId, int deviceTripId) {
        return tripStore.getTripByDeviceId(subscriptionId, deviceTripId);
    }

    @Override
    public int countTrips(String subscriptionId) {
        return tripStore.getValidTripCount(subscriptionId);
    }

    @Override
    public void saveTrips(String subscriptionId, List<Trip> tripData) {
        // A null or empty list returns early, so the store is never called with nothing to save.
        if (tripData == null || tripData.isEmpty()) {
            return;
        }
        tripStore.saveTrips(subscriptionId, tripData);
    }

    @Override
    public Trip createTrip(String subscriptionId, long time, RecordingReason startTripTrigger, TripConditions startTripConditions) {
        Gson gson = new Gson();
        // new DateTime(time) reads time as epoch milliseconds. The conditions are serialized with
        // Gson, and every occurrence of tagStartStopCommand in that text, key or value alike,
        // becomes tag_start_moving_received; endTrip does the same with tag_stop_moving_received.
        Trip trip = new Trip()
            .setStartTime(new DateTime(time).toDate())
            .setTripStartTrigger(startTripTrigger)
            .setTripStartConditions(gson.toJson(startTripConditions).replace("tagStartStopCommand", "tag_start_moving_received"))
            .setSubscriptionId(subscriptionId);
        // The same Trip object that was passed to newTrip is returned to the caller.
        tripStore.newTrip(subscriptionId, trip);
        return trip;
    }

    @Override
    public boolean endTrip(String subscriptionId, Trip trip, long endTime, RecordingReason endTripTrigger, TripConditions endTripConditions) {
        boolean hasTripBeenDeleted = false;
        int deviceTripId = trip.getDeviceTripId();
        List<TripLocation> locations = tripStore.getTripLocationsInOrder(subscriptionId, trip.getDeviceTripId());
        // A trip needs at least 6 locations to be kept. With 5 points, the trip and its locations
        // are deleted and true is returned; with 6 or more, it becomes state 4 and false is
        // returned.
        if (locations.size() < 6) {
            // Discard trip
            Logger.log("Deleting trip %s - too short", deviceTripId);
            tripStore.deleteTripLocationsByDeviceId(subscriptionId, deviceTripId);
            tripStore.deleteTrip(subscriptionId, deviceTripId);
            hasTripBeenDeleted = true;
        } else {
            Gson gson = new Gson();
            trip.setState(4);
            // The end time is taken from the GPS time of the last location in order.
            trip.setEndTime(new Date(locations.get(locations.size() - 1).getGpsTimeMillis()));
            trip.setTripEndTrigger(endTripTrigger);
            trip.setTripEndConditions(gson.toJson(endTripConditions).replace("tagStartStopCommand", "tag_stop_moving_received"));
            tripStore.updateTrip(subscriptionId, trip);
            Logger.log("Setting trip %s to endened", trip.getDeviceTripId());
        }
        return hasTripBeenDeleted;
    }

    @Override
    public void addTripLocation(String subscriptionId, int deviceTripId, TripLocation tripLocation) {
        // A null location is dropped without error.
        if (tripLocation == null) {
            return;
        }
        tripStore.saveTripLocation(subscriptionId, deviceTripId, tripLocation);
    }

    @Override
    public List<TripLocation> getTripLocations(String subscriptionId, Trip trip) {
        return tripStore.getTripLocationsInOrder(subscriptionId, trip.getDeviceTripId());
    }

    @Override
    public void deleteTrip(String subscriptionId, Trip trip) {
        if (trip == null) {
            return;
        }

        Logger.log("Trip deletion requested for trip id: %s", trip.getServerTripId());
        int deviceTripId = trip.getDeviceTripId();
        // Locations are deleted before the trip itself, the same order used by endTrip and
        // repairTripEnd.
        tripStore.deleteTripLocationsByDeviceId(subscriptionId, deviceTripId);
        tripStore.deleteTrip(subscriptionId, trip.getDeviceTripId());
    }

    @Override
    public void cleanupTrips(String subscriptionId) {
        // A null subscription id skips cleanup entirely.
        if (subscriptionId == null) {
            return;
        }
        // Close or drop trips left in state 1 or 2
        List<Trip> trips = tripStore.getTripsByStates(subscriptionId, new int[]{1, 2});
        for (Trip trip : trips) {
            repairTripEnd(subscriptionId, trip);
        }
        // Delete the trip locations of trips in state 10 or 20
        List<Integer> isTripNotEmpty = tripStore.getTripLocationsIdsDistinctByDeviceTripId(subscriptionId);
        for (Integer tripLocationLink : isTripNotEmpty) {
            Trip trip = tripStore.getTripByDeviceId(subscriptionId, tripLocationLink);
            // Only ids whose trip still exists in state 10 or 20 lose their locations; ids with no
            // matching trip keep theirs.
            boolean tripIsDeleted = (trip != null && (trip.getState() == 10 || trip.getState() == 20));
            if (tripIsDeleted) {
                tripStore.deleteTripLocationsByDeviceId(subscriptionId, trip.getDeviceTripId());
            }
        }
    }

    @Override
    public List<Trip> getCompletedTrips(String subscriptionId) {
        // Keeps the filtered trips whose TripImpact exists and reports isComplete; trips without
        // an impact are skipped.
        List<Trip> replayTrips = new ArrayList<>();
        List<Trip> trips = getFilteredTrips(subscriptionId);
        for (Trip trip : trips) {
            if (trip.getTripImpact() != null && trip.getTripImpact().isComplete()) {
                replayTrips.add(trip);
            }
        }
        return replayTrips;
    }

    @Override
    public void saveTripData(Trip replayTrip, String subscriptionId) {
        // Hiding is delegated, and here the trip comes before the subscription id.
        hiddenTrips.hideTrip(replayTrip, subscriptionId);
    }

    /**
     * Moves every state-8 trip to state 10 with one update per trip. getTrips calls this before
     * each read.
     */
    void invalidateStaleTrips(String subscriptionId) {
        List<Trip> trips = tripStore.getTripsByState(subscriptionId, 8);
        for (Trip trip : trips) {
            trip.setState(10);
            tripStore.updateTrip(subscriptionId, trip);
        }
    }

    void repairTripEnd(String subscriptionId, Trip trip) {
        long startTime = trip.getStartTimeMillis();
        long endTime = trip.getEndTimeMillis();
        // A trip already in state 4, with both times positive and start not after end, is left
        // alone. For example, start 1000 and end 900 fails this check, so the trip is repaired.
        if (trip.getState() == 4 &&
            startTime >= 1 && endTime >= 1 &&
            startTime <= endTime) {
            return;
        }
        int deviceTripId = trip.getDeviceTripId();
        List<TripLocation> tripLocations = this.tripStore.getTripLocationsInOrder(subscriptionId, deviceTripId);
        TripLocation firstLocation = null, lastLocation = null;
        // Fewer than 2 locations leaves both ends null, so a trip with 0 or 1 points is deleted
        // together with its locations.
        if (tripLocations.size() > 1) {
            firstLocation = tripLocations.get(0);
            lastLocation = tripLocations.get(tripLocations.size() - 1);
        }

        if (firstLocation == null || lastLocation == null) {
            // there is nothing we can do, delete the trip
            this.tripStore.deleteTripLocationsByDeviceId(subscriptionId, deviceTripId);
            this.tripStore.deleteTrip(subscriptionId, deviceTripId);
            return;
        }

        // Otherwise the trip is closed as state 4 with its end time set to the last location's GPS
        // time; its start time is not changed.
        trip.setState(4);

        trip.setEndTime(new Date(lastLocation.getGpsTimeMillis()));
        tripStore.updateTrip(subscriptionId, trip);
    }

    /**
     * Trips waiting for upload (state 4) are held back as suspended (state 110).
     */
    @Override
    public void suspendTrips(String subscriptionId) {
        for (Trip trip : tripStore.getTripsByState(subscriptionId, 4)) {
            updateTripStatus(subscriptionId, trip, 110);
        }
    }
}
