/*
 * Contract for storing trips and their recorded locations per subscription. It covers creating,
 * saving, updating, invalidating and deleting trips, and looking them up by server id, device trip
 * id or state. It also covers storing, ordering and removing locations keyed by device trip id.
 */
package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.Trip
import com.zennevel.drivekit.trip.TripLocation

interface TripWorker {
    fun newTrip(subscriptionId: String?, trip: Trip): Trip
    fun saveTrip(subscriptionId: String?, trip: Trip): Trip
    fun getTripByServerId(subscriptionId: String?, serverId: String): Trip?
    fun getTrips(subscriptionId: String?): List<Trip>
    /**
     * Unlike getTripsByStates, this result type allows null elements, so callers must handle them.
     */
    fun getTripsByState(subscriptionId: String?, state: Int): List<Trip?>
    fun getTripsByStates(subscriptionId: String?, vararg states: Int): List<Trip>
    fun saveTripLocation(subscriptionId: String?, deviceTripId: Int, tripLocation: TripLocation)
    fun saveTrips(subscriptionId: String?, trips: MutableList<Trip>)
    fun getValidTripCount(subscriptionID: String): Int
    fun invalidateTrip(subscriptionId: String?, invalidTrip: Trip?): Trip?
    fun getTripByDeviceId(subscriptionId: String?, deviceTripId: Int): Trip?
    fun deleteNotUploadedTrips(subscriptionId: String?)
    fun updateTrip(subscriptionId: String?, trip: Trip?): Trip?
    fun deleteTrip(subscriptionId: String?, tripId: Int)
    fun getTripLocationsIdsDistinctByDeviceTripId(subscriptionId: String?): List<Int?>
    fun getTripLocationsInOrder(subscriptionId: String?, deviceTripId: Int): List<TripLocation?>
    fun deleteTripLocationsByDeviceId(subscriptionId: String?, deviceTripId: Int)
}
