package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;
import com.zennevel.sdk.ProfileDistanceInPeriods;

import java.util.Date;
import java.util.List;

public class DistanceInPeriodsResponse {
    @SerializedName("date")
    private Date date;
    @SerializedName("distance_in_periods")
    private List<ProfileDistanceInPeriods> distanceInPeriods;

    public Date getDate() {
        return date;
    }

    public List<ProfileDistanceInPeriods> getDistanceInPeriods() {
        return distanceInPeriods;
    }
}
