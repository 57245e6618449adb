/*
 * Retrofit endpoint that posts a batch of unrecorded trips with an Authorization header and emits
 * the server's single reply.
 */
package com.zennevel.telematics.client

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Single

interface NotRecordedTripService {
    @POST("/api/unrecorded_trips")
    fun unrecordedTrips(@Header("Authorization") authorization: String, @Body notRecordedTrips: UnrecordedTrips): Single<UnrecordedTripsResponse>
}
