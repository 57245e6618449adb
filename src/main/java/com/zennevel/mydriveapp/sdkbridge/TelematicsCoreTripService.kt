package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.Trip
import com.zennevel.sdk.TelematicsCore
import rx.Observable

/**
 * Instance wrapper around static TelematicsCore trip calls.
 */
class TelematicsCoreTripService {
    fun tripListObservable(tripsPerPage: Int, pageNumber: Int, locale: String): Observable<List<Trip>> {
        return TelematicsCore.tripListObservable(tripsPerPage, pageNumber, locale)
    }

    fun validTripCount(subscriptionId: String): Int {
        return TelematicsCore.validTripCount(subscriptionId)
    }

    fun wakeTripUploader() {
        TelematicsCore.wakeTripUploader()
    }

    /**
     * Suppresses the deprecation warning raised by getActiveSubscriptionId.
     */
    @Suppress("DEPRECATION")
    fun activeSubscriptionId(): String = TelematicsCore.getActiveSubscriptionId()
}
