/*
 * Mutable fluent builder for TripListItem: each setter stores one value and returns this, and
 * build passes the current fields to a new item. Unset fields keep their defaults: null strings
 * and map data, zero counts and indexes, false flags, and NOT_AVAILABLE status. header, image,
 * active and outOfProfile have no setters, so each built item carries their defaults.
 */
package com.zennevel.mydriveapp.trips;

import com.zennevel.maprenderer.MapRendererData;

public class TripListItemBuilder {

    private String title;
    private String header;
    private String footer;
    private MapRendererData mapUrl;
    private int eventCount = 0;
    private int eventType = 0;
    private int driveTripsIndex = 0;
    private boolean active = false;
    private int image;
    private int type;
    private boolean outOfProfile = false;
    private TripRating status = TripRating.NOT_AVAILABLE;

    public TripListItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }


    public TripListItemBuilder setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public TripListItemBuilder setMapUrl(MapRendererData mapUrl) {
        this.mapUrl = mapUrl;
        return this;
    }

    public TripListItemBuilder setEventCount(int eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    public TripListItemBuilder setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public TripListItemBuilder setDriveTripsIndex(int driveTripsIndex) {
        this.driveTripsIndex = driveTripsIndex;
        return this;
    }


    public TripListItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public TripListItemBuilder setStatus(TripRating status) {
        this.status = status;
        return this;
    }

    /**
     * A builder can be reused; each build call takes the field values as they stand at that
     * moment.
     */
    public TripListItem build() {
        return new TripListItem(this.title, this.header, this.footer, this.mapUrl, this.eventCount, this.eventType, this.driveTripsIndex, this.active, this.image, this.type, this.outOfProfile, this.status);
    }
}
