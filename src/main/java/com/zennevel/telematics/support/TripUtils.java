package com.zennevel.telematics.support;

import com.google.android.gms.maps.model.LatLng;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.telematics.data.TripStore2;

import java.util.ArrayList;
import java.util.List;

public final class TripUtils {
    private TripUtils() {
    }

    /**
     * The points of a geometry in the encoded polyline format (1e-5 degrees); none for null or
     * empty text.
     */
    public static List<LatLng> parseLatLngs(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (encoded != null && index < encoded.length()) {
            int[] delta = new int[2];
            for (int i = 0; i < 2; i++) {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                delta[i] = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            lat += delta[0];
            lng += delta[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    /**
     * Deletes the stored trip when its server marks it deleted or pending deletion.
     *
     * @return whether it was deleted
     */
    public static boolean removeDeletedTrip(String userId, TripStore2 tripStore, Trip trip) {
        String deletedState = trip.getDeletedState();
        if (!"deleted".equals(deletedState) && !"pending_deletion".equals(deletedState)) {
            return false;
        }
        tripStore.deleteTrip(userId, trip);
        return true;
    }
}
