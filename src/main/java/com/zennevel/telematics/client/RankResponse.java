package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;
import com.zennevel.sdk.ProfileRank;

import java.util.Date;
import java.util.List;

public class RankResponse {
    @SerializedName("date")
    private Date date;
    @SerializedName("rankings")
    private List<ProfileRank> rankings;

    public Date getDate() {
        return date;
    }

    public List<ProfileRank> getRankings() {
        return rankings;
    }
}
