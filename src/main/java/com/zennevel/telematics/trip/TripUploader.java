/*
 * Sends one trip to the upload service as gzip-compressed JSON and turns the reply into a
 * TripUploadResult. TripDataFactory builds the compressed bytes and a digest from the trip and the
 * trip store. These go into a request with basic auth built from the API key, plus the trip's
 * subscription ID. Any failure of the call is rewrapped as a TripUploadException carrying the
 * subscription ID, and TripUploadController unwraps it to read the HTTP status.
 */
package com.zennevel.telematics.trip;

import com.zennevel.drivekit.trip.Trip;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.TripId2;
import com.zennevel.telematics.data.TelematicsConfig;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.CryptoUtils;
import com.zennevel.telematics.support.TripDataBuilder;
import com.zennevel.telematics.support.TripDataFactory;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Single;

/**
 * Data class which uploads Trips
 */
public class TripUploader implements TripUploadApi {

    private UserStore session;
    private TripStore2 tripDataSource;

    public TripUploader(UserStore session, TripStore2 tripDataSource) {
        this.session = session;
        this.tripDataSource = tripDataSource;
    }

    @Override
    public Single<TripUploadResult> upload(String host, String apiKey, Trip trip) {
        // defer postpones building the payload until subscription, so an exception thrown while
        // building it becomes the Single's error instead of escaping from upload.
        return Single.defer(() -> uploadTrip(trip, apiKey, host));
    }

    private Single uploadTrip(Trip trip, String apiKey, String host) throws Exception {
        String subscriptionId = trip.getSubscriptionId();
        TripDataBuilder tripData = TripDataFactory.createTripData(trip, tripDataSource, TelematicsConfig.getDefault());
        byte[] gzipData = tripData.getBytes();
        String md5 = tripData.getDigest();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("X-MD5-CHECKSUM", md5);
        headers.put("Content-Encoding", "gzip");
        headers.put("Authorization", CryptoUtils.buildBasicAuth(apiKey));
        headers.put("X-SUBSCRIPTION-ID", subscriptionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gzipData);

        return ApiClient.getTripService(host, headers)
                .uploadTrip(session.getApiUserId(subscriptionId), body, "")
                .map(response -> toUploadResult(subscriptionId, response))
                .onErrorResumeNext(e -> toUploadFailure(subscriptionId, e));
    }

    /**
     * The original failure is kept as the cause, which is where TripUploadController looks for a
     * NetworkCallException.
     */
    private static Single toUploadFailure(String tripId, Throwable e) {
        return Single.error(new TripUploadException(tripId, e));
    }

    /**
     * The server's trip ID becomes the result's response body, and the subscription ID becomes the
     * result's trip ID.
     */
    private static TripUploadResult toUploadResult(String tripId, TripId2 uploadResponse) {
        return new TripUploadResult(tripId, uploadResponse.getTripId());
    }

    static class TripUploadException extends Exception {
        private String tripId;

        TripUploadException(String tripId, Throwable e) {
            super(e);
            this.tripId = tripId;
        }

        public String getTripId() {
            return tripId;
        }
    }

    static class TripUploadResult {
        private String responseBody;
        private String tripId;

        TripUploadResult(String tripId, String responseBody) {
            this.responseBody = responseBody;
            this.tripId = tripId;
        }

        public String getResponseBody() {
            return responseBody;
        }

        public String getTripId() {
            return tripId;
        }
    }
}
