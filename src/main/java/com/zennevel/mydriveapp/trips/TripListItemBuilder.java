package com.zennevel.mydriveapp.trips;

import com.zennevel.maprenderer.MapRendererData;

/**
 * Use a fresh builder per row. Unset fields keep their defaults: counts and index 0, status
 * NOT_AVAILABLE, and type 0, which buildItems uses for the title row. header, active, image and
 * outOfProfile have no setters, so every item built here gets null, false, 0 and false.
 */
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

    public TripListItemBuilder setTitle(String str) {
        this.title = str;
        return this;
    }


    public TripListItemBuilder setFooter(String str) {
        this.footer = str;
        return this;
    }

    public TripListItemBuilder setMapUrl(MapRendererData mapRendererData) {
        this.mapUrl = mapRendererData;
        return this;
    }

    public TripListItemBuilder setEventCount(int i) {
        this.eventCount = i;
        return this;
    }

    public TripListItemBuilder setEventType(int i) {
        this.eventType = i;
        return this;
    }

    public TripListItemBuilder setDriveTripsIndex(int i) {
        this.driveTripsIndex = i;
        return this;
    }


    public TripListItemBuilder setType(int i) {
        this.type = i;
        return this;
    }

    public TripListItemBuilder setStatus(TripRating tripRating) {
        this.status = tripRating;
        return this;
    }

    public TripListItem build() {
        return new TripListItem(this.title, this.header, this.footer, this.mapUrl, this.eventCount, this.eventType, this.driveTripsIndex, this.active, this.image, this.type, this.outOfProfile, this.status);
    }
}
