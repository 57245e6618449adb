package com.zennevel.telematics.data

import com.zennevel.drivekit.trip.NotRecordedTrip
import rx.Completable
import rx.Observable

interface NotRecordedTripData {
    fun saveNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>): Completable
    fun getNotRecordedTrips(subscriptionId: String): Observable<List<NotRecordedTrip>>
    fun deleteNotRecordedTrips(subscriptionId: String, notRecordedTrips: List<NotRecordedTrip>): Completable
}
