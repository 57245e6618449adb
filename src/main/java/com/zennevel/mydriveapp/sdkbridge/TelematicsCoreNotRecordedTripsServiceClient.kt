/*
 * Delegates the not-recorded-trips service to DriveSdk. Saving calls uploadPendingTrips with the
 * trips and subscription id, uploading calls refreshSubscription, and each SDK Completable is
 * returned unchanged.
 */
package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.NotRecordedTrip
import com.zennevel.sdk.DriveSdk
import rx.Completable

class TelematicsCoreNotRecordedTripsServiceClient : TelematicsCoreNotRecordedTripsService {
    override fun saveNotRecordedTrips(
        notRecordedTrips: List<NotRecordedTrip>,
        subscriptionId: String
    ): Completable = DriveSdk.uploadPendingTrips(notRecordedTrips, subscriptionId)

    override fun uploadNotRecordedTrips(subscriptionId: String): Completable =
        DriveSdk.refreshSubscription(subscriptionId)

}
