package com.zennevel.sdk;

import android.location.Location;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.zennevel.drivekit.trip.TripTrigger;
import com.zennevel.telematics.recording.model.RecordingReason;

/**
 * One event for the recording state machine: its type (3001 fix, 3002 activity, 3003 geofence
 * exit, 20001 start, 20002 stop, 20003 recording off), the reason of a start or stop, and the
 * sensor and device values at that moment. Published on to the app with the trip state it led to.
 */
public class SdkEvent {
    private int eventType;
    private RecordingReason reason;
    private ActivityRecognitionResult activityResult;
    private Location location;
    private float batteryLevel;
    private long systemTime;
    private long elapsedTime;
    private boolean gpsEnabled;
    private int satellitesInFix;
    private TripTrigger tripState = TripTrigger.NONE;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public RecordingReason getReason() {
        return reason;
    }

    public void setReason(RecordingReason reason) {
        this.reason = reason;
    }

    public ActivityRecognitionResult getActivityResult() {
        return activityResult;
    }

    public void setActivityRecognitionResult(ActivityRecognitionResult activityResult) {
        this.activityResult = activityResult;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public float getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public int getSatellitesInFix() {
        return satellitesInFix;
    }

    public void setSatellitesInFix(int satellitesInFix) {
        this.satellitesInFix = satellitesInFix;
    }

    public TripTrigger getTripState() {
        return tripState;
    }

    public void setTripState(TripTrigger tripState) {
        this.tripState = tripState;
    }

    public SdkEvent copy() {
        SdkEvent copy = new SdkEvent();
        copy.eventType = eventType;
        copy.reason = reason;
        copy.activityResult = activityResult;
        copy.location = location;
        copy.batteryLevel = batteryLevel;
        copy.systemTime = systemTime;
        copy.elapsedTime = elapsedTime;
        copy.gpsEnabled = gpsEnabled;
        copy.satellitesInFix = satellitesInFix;
        copy.tripState = tripState;
        return copy;
    }
}
