package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.NotRecordedTrip
import rx.Completable

/**
 * Saves a subscription's not-recorded trips in the SDK and uploads them.
 */
interface TelematicsCoreNotRecordedTripsService {
    fun saveNotRecordedTrips(notRecordedTrips: List<NotRecordedTrip>, subscriptionId: String): Completable

    fun uploadNotRecordedTrips(subscriptionId: String): Completable
}
