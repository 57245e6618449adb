package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.NotRecordedTrip

internal interface NotRecordedTripWorker {
    fun saveNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>)
    fun getNotRecordedTrips(subscriptionId: String): List<NotRecordedTrip>
    fun deleteNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>)
}
