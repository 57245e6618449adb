package com.zennevel.connection.api.trip;

import org.joda.time.DateTime;

/** A trip the tag stored: its start and end. */
public class Trip2 {

    private final DateTime startTime;
    private final DateTime endTime;

    public Trip2(DateTime startTime, DateTime endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }
}
