/*
 * Realm-persisted record of driving distance and trip count for one effective period. Gson maps
 * the JSON keys effective_period, count and distance onto the annotated fields. rowKey and the
 * date are set through setters. equals and hashCode both use rowKey, date, effective period and
 * trip count. Both read the date without a null check, so it must be set before either is called.
 */
package com.zennevel.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennevel.telematics.support.EqualityUtils;

import io.realm.RealmObject;

import java.util.Date;

public class ProfileDistanceInPeriods extends RealmObject {

    private long rowKey;
    @Expose
    private Date date;
    @Expose
    @SerializedName("effective_period")
    private int effectivePeriod;
    @Expose
    @SerializedName("count")
    private int tripCount;
    @Expose
    @SerializedName("distance")
    private float distance;

    public ProfileDistanceInPeriods() {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getEffectivePeriod() {
        return effectivePeriod;
    }

    public int getTripCount() {
        return tripCount;
    }

    public float getDistance() {
        return distance;
    }

    public long getRowKey() {
        return rowKey;
    }

    public void setRowKey(long rowKey) {
        this.rowKey = rowKey;
    }

    @Override
    public String toString() {
        return "ProfileDistanceInPeriods{" +
                "date=" + date +
                ", effectivePeriod=" + effectivePeriod +
                ", tripCount=" + tripCount +
                ", distance=" + distance +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileDistanceInPeriods)) return false;

        ProfileDistanceInPeriods that = (ProfileDistanceInPeriods) o;

        if (getRowKey() != that.getRowKey()) return false;
        if (getEffectivePeriod() != that.getEffectivePeriod()) return false;
        if (getTripCount() != that.getTripCount()) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(that.getDistance(), getDistance()) != 0) return false;
        // The date is dereferenced directly, so this instance's date must be non-null.
        return getDate().equals(that.getDate());

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit key into an int by XORing its high and low halves. For example, rowKey
        // 0x100000001 gives 0x100000000, which casts to 0.
        int result = (int) (getRowKey() ^ (getRowKey() >>> 32));
        result = 31 * result + getDate().hashCode();
        result = 31 * result + getEffectivePeriod();
        result = 31 * result + getTripCount();
        result = 31 * result + (EqualityUtils.nearlyEqual(getDistance(), 0.0f) ? Float.floatToIntBits(getDistance()) : 0);
        return result;
    }
}
