package com.zennevel.telematics.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.telematics.data.TelematicsConfig;
import com.zennevel.telematics.data.TripStore2;

import java.io.IOException;

/**
 * The upload body of a trip: the trip as JSON with its fixes in recording order and the agent.
 */
public final class TripDataFactory {
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

    private TripDataFactory() {
    }

    public static TripDataBuilder createTripData(Trip trip, TripStore2 tripStore, TelematicsConfig config) throws IOException {
        JsonObject json = GSON.toJsonTree(trip).getAsJsonObject();
        json.add("locations", GSON.toJsonTree(tripStore.getTripLocations(trip.getSubscriptionId(), trip)));
        json.addProperty("agent", TelematicsConfig.getAgent());
        return new TripDataBuilder(json.toString());
    }
}
