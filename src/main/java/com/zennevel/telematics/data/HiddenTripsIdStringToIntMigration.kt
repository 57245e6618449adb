/*
 * Realm migration step for schemas older than version 17 that turns each hidden trip's string trip
 * id into the int device id of the trip with that server id. It adds a required int temporary
 * field and fills it per object by querying trips. It then drops the string field and renames the
 * temporary one, so the field name stays but its type changes.
 */
package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.HiddenTrip
import com.zennevel.drivekit.trip.Trip
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema

class HiddenTripsIdStringToIntMigration : RealmMigrationStep {

    private val fieldTripId = "tripId"
    private val fieldTripIdTmp = "tripIdTmp"
    private val tripServerId = "serverTripId"
    private val tripDeviceId = "deviceTripId"

    override fun shouldMigrate(version: Long): Boolean {
        // For example, version 16 migrates and version 17 does not.
        return version < 17
    }

    // Replaces the string trip id of hidden trips with the matching trip's int device id
    override fun migrate(realm: DynamicRealm) {
        val schema = realm.schema
        // Without a hidden trip class in the schema, nothing is changed.
        if (schema.contains(HiddenTrip::class.java.simpleName)) {
            schema.get(HiddenTrip::class.java.simpleName)!!
                .addField(fieldTripIdTmp, Int::class.java, FieldAttribute.REQUIRED)
                .transform(object : RealmObjectSchema.Function {
                    override fun apply(obj: DynamicRealmObject) {
                        val serverTripIdValue = obj.getString(fieldTripId)
                        val trip = realm.where(Trip::class.java.simpleName)
                            .equalTo(
                                tripServerId,
                                serverTripIdValue
                            ).findFirst()
                        // A hidden trip with no stored trip for its server id keeps the default
                        // value in the temporary field.
                        val tripDeviceIdValue = trip?.getInt(tripDeviceId) ?: return
                        obj.setInt(fieldTripIdTmp, tripDeviceIdValue)
                    }
                })
                .removeField(fieldTripId)
                .renameField(fieldTripIdTmp, fieldTripId)
        }
    }

}
