package com.zennevel.mydriveapp.notification;

/**
 * Different types of notifications we'd like to show.
 */
public enum NotificationType {

    STATUS_CHECK,

    NO_TRIP,

    MILESTONE;

    /**
     * The id is the ordinal, so reordering or inserting constants changes the ids of notifications
     * already posted.
     */
    public int getId() {
        return ordinal();
    }

}
