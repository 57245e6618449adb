package com.zennevel.mydriveapp.utils;

import com.google.android.gms.location.DetectedActivity;

/**
 * Readable names of the activity-recognition types, for the record screen's debug text.
 */
public final class ActivityTypeNames {

    public static String getName(int type) {
        switch (type) {
            case DetectedActivity.IN_VEHICLE: return "In vehicle";
            case DetectedActivity.ON_BICYCLE: return "On bicycle";
            case DetectedActivity.ON_FOOT: return "On foot";
            case DetectedActivity.RUNNING: return "Running";
            case DetectedActivity.STILL: return "Still";
            case DetectedActivity.TILTING: return "Tilting";
            case DetectedActivity.WALKING: return "Walking";
            default: return "Unknown";
        }
    }
}
