/*
 * Passes calls straight through to DriveSdk to page trips, count trips for a subscription, wake
 * the trip uploader and read the active subscription id, with no caching, filtering or threading
 * added.
 */
package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.Trip
import com.zennevel.sdk.DriveSdk
import rx.Observable

class TelematicsCoreTripService {
    fun tripListObservable(tripsPerPage: Int, pageNumber: Int, locale: String): Observable<List<Trip>> {
        return DriveSdk.getTrips(tripsPerPage, pageNumber, locale)
    }

    fun validTripCount(subscriptionId: String): Int {
        return DriveSdk.countTrips(subscriptionId)
    }

    fun wakeTripUploader() {
        DriveSdk.wakeUpTripUploader()
    }

    @Suppress("DEPRECATION")
    fun activeSubscriptionId(): String = DriveSdk.getSubscriptionId()
}
