/*
 * Realm migration that creates a NotRecordedTrip table, named after the class's simple name, with
 * required startDate and endDate date fields. It does nothing if the table already exists, so
 * running it again leaves stored rows alone.
 */
package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.NotRecordedTrip
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import java.util.Date

internal class CreateNotRecordedTripsMigration : DatabaseMigration {
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema
        if (!schema.contains(NotRecordedTrip::class.java.simpleName)) {
            schema.create(NotRecordedTrip::class.java.simpleName)
                .addField(
                    FIELD_START_DATE,
                    Date::class.java,
                    FieldAttribute.REQUIRED
                )
                .addField(
                    FIELD_END_DATE,
                    Date::class.java,
                    FieldAttribute.REQUIRED
                )
        }
    }

    override fun isRequiredFor(version: Long): Boolean {
        // True for stored versions 15 and below, false from 16 on.
        return version < 16
    }

    companion object {
        private const val FIELD_END_DATE = "endDate"
        private const val FIELD_START_DATE = "startDate"
    }
}
