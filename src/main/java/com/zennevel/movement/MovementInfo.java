package com.zennevel.movement;

/** The tag started or stopped moving at a time (seconds). */
public class MovementInfo {

    private final MovementEvent event;
    private final long time;

    public MovementInfo(MovementEvent event, long time) {
        this.event = event;
        this.time = time;
    }

    public MovementEvent getEvent() {
        return event;
    }

    public long getTime() {
        return time;
    }
}
