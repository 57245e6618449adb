/*
 * Immutable value for one row of the trip detail list, created through TripListItemBuilder. equals
 * and hashCode cover all twelve fields, including header, active, image and outOfProfile, which
 * have no getters here and which the builder leaves at its defaults. status is compared with ==
 * rather than equals.
 */
package com.zennevel.mydriveapp.trips;

import com.zennevel.maprenderer.MapRendererData;

public class TripListItem {
    private final String title;
    private final String header;
    private final String footer;
    private final MapRendererData mapUrl;
    private final int eventCount;
    private final int eventType;
    private final int driveTripsIndex;
    private final boolean active;
    private final int image;
    private final int type;
    private final boolean outOfProfile;
    private final TripRating status;

    /**
     * Package-private, so code outside this package creates items through TripListItemBuilder.
     */
    TripListItem(String title, String header, String footer, MapRendererData mapUrl, int eventCount, int eventType, int driveTripsIndex, boolean active, int image, int type, boolean outOfProfile, TripRating status) {
        this.title = title;
        this.header = header;
        this.footer = footer;
        this.mapUrl = mapUrl;
        this.eventCount = eventCount;
        this.eventType = eventType;
        this.driveTripsIndex = driveTripsIndex;
        this.active = active;
        this.image = image;
        this.type = type;
        this.outOfProfile = outOfProfile;
        this.status = status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getFooter() {
        return this.footer;
    }

    public MapRendererData getMapUrl() {
        return this.mapUrl;
    }

    /**
     * On summary and start rows this is -1 for reporting trips and otherwise the trip message
     * count; other rows keep 0.
     */
    public int getEventCount() {
        return this.eventCount;
    }

    /**
     * Holds levelFromName values (0, 2, 3) on event rows and categoryOf values (0, 1, 2) on trip
     * message rows, so 0 appears in both schemes.
     */
    public int getEventType() {
        return this.eventType;
    }

    /**
     * Position within whichever list the row came from, the event list or the trip message list.
     */
    public int getDriveTripsIndex() {
        return this.driveTripsIndex;
    }

    /**
     * Row kind as set by TripItemsBuilder: 0 title, 2 summary, 3 start, 4 end, 5 event or message,
     * 11 impact.
     */
    public int getType() {
        return this.type;
    }

    public TripRating getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TripListItem tripListItem = (TripListItem) obj;
        // Compares primitive fields first, then the nullable strings and map data with null-aware
        // equals, then status by reference.
        if (this.eventCount != tripListItem.eventCount || this.eventType != tripListItem.eventType || this.driveTripsIndex != tripListItem.driveTripsIndex || this.active != tripListItem.active || this.image != tripListItem.image || this.type != tripListItem.type || this.outOfProfile != tripListItem.outOfProfile) {
            return false;
        }
        if (this.title != null ? !this.title.equals(tripListItem.title) : tripListItem.title != null) {
            return false;
        }
        if (this.header != null ? !this.header.equals(tripListItem.header) : tripListItem.header != null) {
            return false;
        }
        if (this.footer != null ? !this.footer.equals(tripListItem.footer) : tripListItem.footer != null) {
            return false;
        }
        if (this.mapUrl != null ? !this.mapUrl.equals(tripListItem.mapUrl) : tripListItem.mapUrl != null) {
            return false;
        }
        return this.status == tripListItem.status;
    }

    /**
     * Uses a 31-multiplier chain over the same fields as equals, counting active and outOfProfile
     * as 1 or 0, so equal items hash alike. status must be non-null here; the builder defaults it
     * to NOT_AVAILABLE.
     */
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (((((((((((((str != null ? str.hashCode() : 0) * 31) + (this.header != null ? this.header.hashCode() : 0)) * 31) + (this.footer != null ? this.footer.hashCode() : 0)) * 31) + (this.mapUrl != null ? this.mapUrl.hashCode() : 0)) * 31) + this.eventCount) * 31) + this.eventType) * 31) + this.driveTripsIndex) * 31;
        if (this.active) {
            i = 1;
        }
        return ((((((((hashCode + i) * 31) + this.image) * 31) + this.type) * 31) + (this.outOfProfile ? 1 : 0)) * 31) + this.status.hashCode();
    }

    public String toString() {
        return "TripListItem{title='" + this.title + "', header='" + this.header + "', footer='" + this.footer + "', mapUrl='" + this.mapUrl + "', eventCount=" + this.eventCount + ", eventType=" + this.eventType + ", driveTripsIndex=" + this.driveTripsIndex + ", active=" + this.active + ", image=" + this.image + ", type=" + this.type + ", outOfProfile=" + this.outOfProfile + ", status=" + this.status + '}';
    }
}
