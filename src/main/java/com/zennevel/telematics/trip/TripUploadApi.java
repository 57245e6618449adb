package com.zennevel.telematics.trip;

import com.zennevel.drivekit.trip.Trip;

import rx.Single;

/**
 * Implemented by TripUploader; the controller calls it once per stored trip.
 */
public interface TripUploadApi {

    /**
     * Uploads the trip to the given host, authorised with the api key.
     */
    Single<TripUploader.TripUploadResult> upload(String host, String apiKey, Trip trip);
}
