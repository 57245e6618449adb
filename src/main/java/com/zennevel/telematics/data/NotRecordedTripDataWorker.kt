package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.NotRecordedTrip
import com.zennevel.telematics.support.executeTransaction

/**
 * This class is the implementation of the [NotRecordedTripWorker] and handle saving , getting or deleting [NotRecordedTrip].
 */
internal open class NotRecordedTripDataWorker(val database: Database) : NotRecordedTripWorker {

    /**
     * Save the notRecordedTrips in Realm
     *
     * @param subscriptionId Contract
     * @param notRecordedTrips List of notRecordedTrips
     */
    override fun saveNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>) {
        // Writes the whole list in a single transaction, so a failure leaves none of it saved.
        database.getRealm(subscriptionId).executeTransaction { it.insertOrUpdate(notRecordedTrips) }
    }

    /**
     * Get the notRecordedTrips in Realm
     *
     * @param subscriptionId Contract
     */
    override fun getNotRecordedTrips(subscriptionId: String): List<NotRecordedTrip> =
            database.getRealm(subscriptionId).use { it.copyFromRealm(it.where(NotRecordedTrip::class.java).findAll()) }

    /**
     * Delete the notRecordedTrips in Realm
     *
     * @param subscriptionId Contract
     * @param notRecordedTrips List of notRecordedTrips
     */
    override fun deleteNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>) {
        // A trip is matched by its start and end dates together. Only the first match is deleted
        // for each entry, and entries with no match are skipped.
        database.getRealm(subscriptionId).executeTransaction {
            notRecordedTrips.forEach { notRecordedTrip ->
                it.where(NotRecordedTrip::class.java)
                        .equalTo(START_DATE, notRecordedTrip.startTime.toDate())
                        .equalTo(END_DATE, notRecordedTrip.endTime.toDate())
                        .findFirst()?.deleteFromRealm()
            }
        }
    }

    /**
     * These must equal the date field names stored in the NotRecordedTrip schema, or the delete
     * query matches nothing.
     */
    companion object {
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
    }
}
