package com.zennevel.drivekit.trip;

/**
 * A trip ended: how it ended (NONE when kept, TRIP_DELETED_AS_TOO_SHORT when dropped).
 */
public class TripEvent {
    private final TripTrigger endState;

    public TripEvent(TripTrigger endState) {
        this.endState = endState;
    }

    public TripTrigger getEndState() {
        return endState;
    }
}
