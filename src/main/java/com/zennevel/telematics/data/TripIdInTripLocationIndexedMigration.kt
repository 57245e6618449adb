/*
 * Adds a Realm index on TripLocation's deviceTripId field during schema migration, for stored
 * versions below 18, and only when that class exists in the schema.
 */
package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.TripLocation
import io.realm.DynamicRealm

/**
 * Adds an index on the device trip id of [TripLocation].
 */
internal class TripIdInTripLocationIndexedMigration : DatabaseMigration {
    override fun isRequiredFor(version: Long) = version < 18

    override fun migrate(realm: DynamicRealm) {
        with(realm.schema) {
            // Schemas without a TripLocation class are left unchanged.
            if (contains(TripLocation::class.java.simpleName)) {
                get(TripLocation::class.java.simpleName)?.addIndex(DEVICE_TRIP_ID)
            }
        }
    }

    companion object {
        private const val DEVICE_TRIP_ID = "deviceTripId"
    }
}
