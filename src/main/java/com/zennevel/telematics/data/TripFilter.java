/*
 * Narrows a subscription's trip list; TripRepository applies it to every filtered read.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.trip.Trip;

import java.util.List;

public interface TripFilter {

    List<Trip> filterTrips(List<Trip> trips, String subscriptionId);
}
