/*
 * Realm migration that adds four nullable String columns to the Trip table: the trip start and
 * stop triggers and the start and end conditions. It runs only for stored versions below 21. It
 * skips quietly if the Trip table is missing.
 */
package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.Trip
import io.realm.DynamicRealm
import io.realm.RealmObjectSchema

internal class TripTriggersConditionsMigration : DatabaseMigration {
    override fun migrate(realm: DynamicRealm) {
        realm
            .schema
            .get(Trip::class.java.simpleName)
            ?.completeMigrationFor()
    }

    private fun RealmObjectSchema.completeMigrationFor() {
        addField(FIELD_TRIP_START_TRIGGER)
        addField(FIELD_TRIP_STOP_TRIGGER)
        addField(FIELD_TRIP_START_CONDITIONS)
        addField(FIELD_TRIP_END_CONDITIONS)
    }

    /**
     * Adds a column only if it is missing, so the migration can run again safely; the two-argument
     * call inside goes to Realm's own addField.
     */
    private fun RealmObjectSchema.addField(fieldName: String) {
        if (!hasField(fieldName)) {
            addField(fieldName, String::class.java)
        }
    }

    override fun isRequiredFor(version: Long): Boolean {
        return version < 21
    }

    companion object {
        private const val FIELD_TRIP_END_CONDITIONS = "tripEndConditions"
        private const val FIELD_TRIP_START_CONDITIONS = "tripStartConditions"
        private const val FIELD_TRIP_START_TRIGGER = "tripStartTrigger"
        private const val FIELD_TRIP_STOP_TRIGGER = "tripEndTrigger"
    }
}
