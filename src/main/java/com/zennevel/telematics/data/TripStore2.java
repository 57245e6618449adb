/*
 * Contract for keeping trips and their GPS locations per subscription, which TripRepository
 * implements over TripWorker. Every method takes the subscription id first except saveTripData,
 * which takes the trip first.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripLocation;
import com.zennevel.telematics.recording.model.RecordingReason;

import java.util.List;

public interface TripStore2 {

  List<Trip> getRecentTrips(String subscriptionId, int state);

  Trip getTripById(String subscriptionId, int deviceTripId);

  /**
   * tripId is the device trip id, the same key used by getTripById and the location reads.
   */
  void addTripLocation(String subscriptionId, int tripId, TripLocation tripLocation);

  /**
   * In TripRepository, the result is true when the trip was deleted for having too few locations.
   */
  boolean endTrip(String subscriptionId, Trip currentTrip, long timestamp, RecordingReason recordingReason, TripConditions tripConditions);

  Trip createTrip(String subscriptionId, long timestamp, RecordingReason recordingReason, TripConditions startTripConditions);

  void saveTrips(String subscriptionId, List<Trip> trips);

  int countTrips(String subscriptionId);

  void saveTripData(Trip trip, String subscriptionId);

  List<Trip> getCompletedTrips(String subscriptionId);

  void cleanupTrips(String subscriptionId);

  void deleteTrip(String subscriptionId, Trip trip);

  void deleteTrips(String subscriptionId);

  void updateTripStatus(String subscriptionId, Trip deviceTrip, int state);

  void setTripNote(String subscriptionId, Trip trip, String tripNote);

  List<Trip> getTrips(String subscriptionId);

  List<Trip> getTripsWithFilter(String subscriptionId);

  void updateTripState(String subscriptionId, Trip trip, int state);

  List<TripLocation> getTripLocations(String subscriptionId, Trip trip);

  Trip getTrip(String subscriptionId, String tripId);
  void suspendTrips(String subscriptionId);
}
