/*
 * Stores and reads trips and their recorded locations in a Realm database chosen per subscription
 * ID. Trips get an integer device ID one above the largest stored one, and locations get their own
 * key the same way. Writes go through RealmTransactions.execute with copyToRealmOrUpdate. Reads
 * copy the results out of Realm with copyFromRealm, so the returned objects are still usable after
 * the use block closes the Realm. A device trip ID of -1 marks a trip that has none yet, which
 * newTrip or saveTrips assigns.
 */
package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.Trip
import com.zennevel.drivekit.trip.TripLocation
import com.zennevel.drivekit.trip.TripStates
import com.zennevel.telematics.support.RealmTransactions
import io.realm.Realm
import io.realm.Sort
import logging.log.Logger

/**
 * Every method opens its Realm through database.getRealm for the given subscription, so trips of
 * different subscriptions never meet in one query.
 */
class TripDataWorker(val database: Database) : TripWorker {

    /**
     * Overwrites any device ID the caller set and stamps the subscription ID before the write, so
     * the returned object matches what was stored.
     */
    override fun newTrip(subscriptionID: String?, trip: Trip): Trip {
        val realm = database.getRealm(subscriptionID)
        trip.setSubscriptionId(subscriptionID)
        
        // A new trip always gets the next free device ID
        trip.setDeviceTripId(getNextTripKey(realm))

        RealmTransactions.execute(realm, { r -> r.copyToRealmOrUpdate(trip) })
        return trip
    }

    override fun saveTrip(subscriptionID: String?, trip: Trip): Trip {
        val realm = database.getRealm(subscriptionID)
        trip.setSubscriptionId(subscriptionID)
        
        // A trip without a device ID has to go through newTrip or saveTrips, which assign one.
        if (trip.deviceTripId == -1) {
            throw IllegalStateException("You cannot save trips that don't have an ID, use newTrip instead!")
        }

        Logger.debug("Saving to Realm: %s", trip)
        RealmTransactions.execute(realm, { r -> r.copyToRealmOrUpdate(trip) })
        return trip
    }

    override fun saveTrips(subscriptionID: String?, trips: MutableList<Trip>) {
        val realm = database.getRealm(subscriptionID)
        // Read once before the loop and then counted up locally, because none of the new trips is
        // written until the single transaction at the end. Example: with a stored maximum of 5,
        // two unmatched trips get 6 and 7.
        var newTripId = getNextTripKey(realm)
        
        val iterator = trips.iterator()
        while (iterator.hasNext()) {
            val trip = iterator.next()
            trip.setSubscriptionId(subscriptionID)
            
            // Trips that already have a device ID are saved as they are, with no lookup.
            if (trip.deviceTripId == -1) {
                val tripFromDb = realm.where(Trip::class.java)
                    .equalTo("serverTripId", trip.serverTripId)
                    .findFirst()
                    
                // A trip equal to its stored copy is removed from the caller's list, so it is not
                // written again.
                if (trip == tripFromDb) {
                    iterator.remove()
                } else if (tripFromDb != null) {
                    // A trip known by its server ID keeps the stored record's device ID rather
                    // than taking a new one.
                    trip.setDeviceTripId(tripFromDb.deviceTripId)
                } else {
                    trip.setDeviceTripId(newTripId)
                    newTripId++
                }
            }
        }

        Logger.debug("Saving %d items to Realm: %s", trips.size, trips)
        RealmTransactions.execute(realm, { r -> r.copyToRealmOrUpdate(trips) })
    }

    override fun getTripsByState(subscriptionId: String?, state: Int): List<Trip> {
        database.getRealm(subscriptionId).use { realm ->
            val trips = realm.where(Trip::class.java)
                .equalTo("state", state)
                .findAll()
                
            Logger.debug("Returning %s trips in %s state: %s", trips.size, TripStates.nameOf(state), trips.toString())
            // The copy is detached, so it stays readable after the use block closes the Realm.
            return realm.copyFromRealm(trips)
        }
    }

    override fun getTripsByStates(subscriptionId: String?, vararg states: Int): List<Trip> {
        database.getRealm(subscriptionId).use { realm ->
            var query = realm.where(Trip::class.java)
            // Joins one equality test per state with or(). For states 2 and 4 the query is state
            // == 2 or state == 4. If no states are given, no condition is added.
            for (i in states.indices) {
                query = query.equalTo("state", states[i])
                if (i < states.size - 1) {
                    query = query.or()
                }
            }
            val result = query.findAllSorted("startTime", Sort.DESCENDING)
            return realm.copyFromRealm(result)
        }
    }

    /**
     * Returns null when no stored trip has this server ID.
     */
    override fun getTripByServerId(subscriptionID: String?, serverTripId: String): Trip? {
        var trip: Trip? = null
        database.getRealm(subscriptionID).use { realm ->
            val result = realm.where(Trip::class.java)
                .equalTo("serverTripId", serverTripId)
                .findFirst()
            
            if (result != null) {
                trip = realm.copyFromRealm(result)
            }
        }

        Logger.debug("Returning from Realm: %s", trip)
        return trip
    }

    override fun invalidateTrip(subscriptionID: String?, trip: Trip?): Trip? {
        if (trip != null) {
            Logger.debug("Invalidating trip with server ID %s: %s", trip.serverTripId, trip)
            // Clear the trip's results and mark it as deleted (state 201)
            trip.setScore(0f).setDistanceInKilometers(0f).setEndAddress("").setFailureReason("")
                .setStartAddress("").setRoute("").setSimplifiedGeometry("").setState(201)
                .setTripImpact(null)
        }
        // When trip is null, nothing is written and null is returned.
        if (trip != null) {
            RealmTransactions.execute(database.getRealm(subscriptionID), { r -> r.copyToRealmOrUpdate(trip) })
        }
        return trip
    }

    /**
     * A null trip gives null without touching the store. Otherwise it behaves exactly like
     * saveTrip, including the exception for a device ID of -1.
     */
    override fun updateTrip(subscriptionId: String?, trip: Trip?): Trip? = trip?.let { saveTrip(subscriptionId, it) }

    override fun getTripByDeviceId(subscriptionID: String?, deviceTripId: Int): Trip? {
        var trip: Trip? = null
        database.getRealm(subscriptionID).use { realm ->
            val result = realm.where(Trip::class.java)
                .equalTo("deviceTripId", deviceTripId)
                .findFirst()
            
            if (result != null) {
                trip = realm.copyFromRealm(result)
            }
        }
        Logger.debug("Returning trip with device ID %s: %s", deviceTripId, trip)
        return trip
    }

    override fun getTrips(subscriptionID: String?): List<Trip> {
        database.getRealm(subscriptionID).use { realm ->
            // Every trip that is not in the deleted state (201)
            val result = realm.where(Trip::class.java)
                .notEqualTo("state", 201)
                .findAllSorted("startTime", Sort.DESCENDING)
            return realm.copyFromRealm(result)
        }
    }

    override fun getValidTripCount(subscriptionID: String): Int {
        database.getRealm(subscriptionID).use { realm ->
            val count = realm.where(Trip::class.java)
                .notEqualTo("state", 201)
                .count()
            // count() returns a Long and is narrowed to Int here.
            return count.toInt()
        }
    }

    override fun deleteNotUploadedTrips(subscriptionID: String?) {
        // Trips in states 1, 2, 4 and 8 were never uploaded
        RealmTransactions.execute(database.getRealm(subscriptionID), { realm ->
            realm.where(Trip::class.java)
                .equalTo("state", 1)
                .or()
                .equalTo("state", 2)
                .or()
                .equalTo("state", 4)
                .or()
                .equalTo("state", 8)
                .findAll()
                .deleteAllFromRealm()
        })
    }

    override fun deleteTrip(subscriptionID: String?, deviceTripId: Int) {
        // The trip's locations are removed in the first block and the trip record in the second,
        // so locations are not left behind without their trip.
        RealmTransactions.execute(database.getRealm(subscriptionID), 
            { realm -> deleteTripLocationsByDeviceId(realm, deviceTripId) },
            { realm ->
                realm.where(Trip::class.java)
                    .equalTo("deviceTripId", deviceTripId)
                    .findAll()
                    .deleteAllFromRealm()
            }
        )
        Logger.debug("Deleted trip with device ID %s", deviceTripId)
    }

    private fun deleteTripLocationsByDeviceId(it: Realm, deviceTripId: Int) {
        it.where(TripLocation::class.java)
            .equalTo("deviceTripId", deviceTripId)
            .findAll()
            .deleteAllFromRealm()
    }

    override fun saveTripLocation(subscriptionID: String?, deviceTripId: Int, tripLocation: TripLocation) {
        val realm = database.getRealm(subscriptionID)
        // The location's key is derived the same way as trip keys, one above the current maximum.
        val newLocationId = getNextTripLocationKey(realm)
        // The given device trip ID overwrites whatever the location carried, linking it to that
        // trip.
        tripLocation.setLocationId(newLocationId).setDeviceTripId(deviceTripId)
        
        Logger.debug("Adding a new TripLocation for trip %s: %s", deviceTripId, tripLocation)
        RealmTransactions.execute(realm, { r -> r.copyToRealmOrUpdate(tripLocation) })
    }

    override fun getTripLocationsInOrder(subscriptionID: String?, deviceTripId: Int): List<TripLocation> {
        database.getRealm(subscriptionID).use { realm ->
            val results = realm.where(TripLocation::class.java)
                .equalTo("deviceTripId", deviceTripId)
                .findAllSorted("id", Sort.ASCENDING)
                
            val locations = realm.copyFromRealm(results)
            Logger.debug("Returning %s trip locations for trip: %s", locations.size, deviceTripId)
            return locations
        }
    }

    override fun getTripLocationsIdsDistinctByDeviceTripId(subscriptionID: String?): List<Int> {
        database.getRealm(subscriptionID).use { realm ->
            val result = realm.where(TripLocation::class.java).distinct("deviceTripId")
            val locations = realm.copyFromRealm(result)
            Logger.debug("Returning %d distinct trip locations", locations.size)
            
            val ids = ArrayList<Int>(locations.size)
            for (location in locations) {
                ids.add(location.deviceTripId)
            }
            return ids
        }
    }

    override fun deleteTripLocationsByDeviceId(subscriptionID: String?, deviceTripId: Int) {
        RealmTransactions.execute(database.getRealm(subscriptionID), { realm -> deleteTripLocationsByDeviceId(realm, deviceTripId) })
        Logger.debug("Deleted trip locations for device ID %s", deviceTripId)
    }

    private fun getNextTripKey(realm: Realm): Int {
        val results = realm.where(Trip::class.java).findAll()
        // Takes one above the highest stored device ID, or 1 when there are no trips. Example:
        // stored IDs 3 and 7 give 8. The non-null assertion holds because max is only reached when
        // results is not empty.
        return if (results.isEmpty()) 1 else results.max("deviceTripId")!!.toInt() + 1
    }

    private fun getNextTripLocationKey(realm: Realm): Int {
        val results = realm.where(TripLocation::class.java).findAll()
        // Same scheme over the location id field: an empty table gives 1, otherwise the maximum
        // plus one.
        return if (results.isEmpty()) 1 else results.max("id")!!.toInt() + 1
    }
}
