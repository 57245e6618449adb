package com.zennevel.connector.connection.settings;

/** The tag's detections that are switched on. */
public class Settings {

    private final boolean crashEnabled;
    private final boolean detachEnabled;
    private final boolean movingEnabled;

    public Settings(boolean crashEnabled, boolean detachEnabled, boolean movingEnabled) {
        this.crashEnabled = crashEnabled;
        this.detachEnabled = detachEnabled;
        this.movingEnabled = movingEnabled;
    }

    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    public boolean isDetachEnabled() {
        return detachEnabled;
    }

    public boolean isMovingEnabled() {
        return movingEnabled;
    }
}
