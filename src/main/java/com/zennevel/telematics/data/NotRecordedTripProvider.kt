package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.NotRecordedTrip
import rx.Completable
import rx.Observable

/**
 * This class is the implementation of the [NotRecordedTripData] and handle saving , getting or deleting [NotRecordedTrip].
 */
internal class NotRecordedTripProvider(private val notRecordedTripWorker: NotRecordedTripWorker) : NotRecordedTripData {

    /**
     * Save the notRecordedTrips in Realm
     *
     * @param subscriptionId Contract
     * @param notRecordedTrips List of notRecordedTrips
     */
    override fun saveNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>) = Completable.fromCallable {
        // fromCallable defers the write until subscription, and any exception from the worker is
        // delivered as onError.
        notRecordedTripWorker.saveNotRecordedTrips(subscriptionId, notRecordedTrips)
    }!!

    /**
     * Get the notRecordedTrips in Realm
     *
     * @param subscriptionId Contract
     */
    override fun getNotRecordedTrips(subscriptionId: String) = Observable.fromCallable {
        // The read runs on each subscription and emits one detached list.
        notRecordedTripWorker.getNotRecordedTrips(subscriptionId)
    }!!

    /**
     * Delete the notRecordedTrips in Realm
     *
     * @param subscriptionId Contract
     * @param notRecordedTrips List of notRecordedTrips
     */
    override fun deleteNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>) = Completable.fromCallable {
        // Nothing is deleted until subscription. Worker exceptions surface as onError.
        notRecordedTripWorker.deleteNotRecordedTrips(subscriptionId, notRecordedTrips)
    }!!
}
