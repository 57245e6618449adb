package com.zennevel.drivekit.trip;

/**
 * Names of the trip states, for the log.
 */
public final class TripStates {
    private TripStates() {
    }

    public static String nameOf(int state) {
        switch (state) {
            case 4: return "READY_FOR_UPLOAD";
            case 10: return "UPLOADED";
            case 40: return "REJECTED";
            case 201: return "DELETED";
            default: return "STATE_" + state;
        }
    }
}
