/*
 * Uploads the given trip through DriveSdk with the current subscription id, returned as a
 * Completable.
 */
package com.zennevel.mydriveapp.trips

import com.zennevel.drivekit.trip.Trip
import com.zennevel.sdk.DriveSdk
import rx.Completable

class HideTripService {

  fun hideTrip(trip: Trip): Completable = DriveSdk.uploadTrip(trip, DriveSdk.getSubscriptionId())

}
