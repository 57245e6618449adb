package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;

/**
 * The trip upload's answer: the server's id of the trip.
 */
public class TripId2 {
    @SerializedName("trip_id")
    private String tripId;

    public String getTripId() {
        return tripId;
    }
}
