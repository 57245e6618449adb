package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.NotRecordedTrip
import com.zennevel.sdk.TelematicsCore
import rx.Completable

/**
 * Forwards each call straight to the static TelematicsCore API, so callers depend on this
 * interface instead.
 */
class TelematicsCoreNotRecordedTripsServiceClient : TelematicsCoreNotRecordedTripsService {
    override fun saveNotRecordedTrips(
        notRecordedTrips: List<NotRecordedTrip>,
        subscriptionId: String
    ): Completable = TelematicsCore.saveNotRecordedTrips(notRecordedTrips, subscriptionId)

    override fun uploadNotRecordedTrips(subscriptionId: String): Completable =
        TelematicsCore.uploadNotRecordedTrips(subscriptionId)

}
