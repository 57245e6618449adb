/*
 * Realm-persisted summary of one profile period: the score, end date, distance and distance units
 * read from JSON, plus a locally set rowKey. The raw Comparable orders records by rowKey alone,
 * while equals compares every field. As a result, two records with the same rowKey compare as 0
 * even when equals returns false. equals and hashCode read profileEndDate without a null check, so
 * it must be set first. distanceUnits may be null.
 */
package com.zennevel.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennevel.telematics.support.EqualityUtils;

import io.realm.RealmObject;

import java.util.Date;

public class ProfileHistory extends RealmObject implements Comparable {
    private long rowKey;
    @Expose
    @SerializedName(value = "score")
    private float score;
    @Expose
    @SerializedName("profile_end_date")
    private Date profileEndDate;
    @Expose
    @SerializedName("distance_in_profile")
    private float distanceInProfile;
    @Expose
    @SerializedName("distance_units")
    private String distanceUnits;

    public ProfileHistory() {
    }

    @Override
    public int compareTo(Object object) {
        // The raw Comparable receives Object, so any argument that is not a ProfileHistory throws
        // ClassCastException here.
        return compareByRowKey((ProfileHistory) object);
    }

    public long getRowKey() {
        return rowKey;
    }

    public void setRowKey(long rowKey) {
        this.rowKey = rowKey;
    }

    public float getScore() {
        return score;
    }

    public Date getProfileEndDate() {
        return profileEndDate;
    }

    public float getDistanceInProfile() {
        return distanceInProfile;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

    @Override
    public String toString() {
        return "ProfileHistory{" +
                "score=" + score +
                ", profileEndDate=" + profileEndDate +
                ", distance=" + distanceInProfile +
                ", distanceUnits='" + distanceUnits + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileHistory)) return false;

        ProfileHistory that = (ProfileHistory) o;

        if (getRowKey() != that.getRowKey()) return false;
        if (Float.compare(that.getScore(), getScore()) != 0) return false;
        // Float.compare makes NaN distances equal to each other and tells 0.0f from -0.0f.
        if (Float.compare(that.getDistanceInProfile(), getDistanceInProfile()) != 0)
            return false;
        // profileEndDate is dereferenced directly, so it must be non-null on this instance.
        if (!getProfileEndDate().equals(that.getProfileEndDate())) return false;
        // The units comparison is null-safe: two null units are equal, and a null unit never
        // equals a non-null one.
        return getDistanceUnits() != null
                ? getDistanceUnits().equals(that.getDistanceUnits())
                : that.getDistanceUnits() == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (getRowKey() ^ (getRowKey() >>> 32));
        result = 31 * result + (EqualityUtils.nearlyEqual(getScore(), 0.0f) ? Float.floatToIntBits(getScore()) : 0);
        result = 31 * result + getProfileEndDate().hashCode();
        result = 31 * result + (EqualityUtils.nearlyEqual(getDistanceInProfile(), 0.0f) ? Float.floatToIntBits(getDistanceInProfile()) : 0);
        // Null units contribute 0, which matches the null-safe comparison in equals.
        result = 31 * result + (getDistanceUnits() != null ? getDistanceUnits().hashCode() : 0);
        return result;
    }

    public int compareByRowKey(ProfileHistory b) {
        // Long.compareTo returns -1, 0 or 1. For example, rowKey 3 against 7 gives -1. It never
        // overflows the way subtracting two longs and casting to int can.
        return Long.valueOf(this.rowKey).compareTo(b.rowKey);
    }
}
