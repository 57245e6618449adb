package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;
import com.zennevel.drivekit.trip.NotRecordedTrip;

import java.util.List;

/**
 * Body of the not-recorded trips upload.
 */
public class UnrecordedTrips {
    @SerializedName("trips")
    private final List<NotRecordedTrip> trips;

    public UnrecordedTrips(List<NotRecordedTrip> trips) {
        this.trips = trips;
    }
}
