/*
 * Captures one profile snapshot as a Realm model filled by Gson: an expert score, a start and end
 * date, a profile distance, the covered TripId list and a trip count. Public getters expose only
 * the score, end date and distance, all through the realmGet$ accessors that a Realm proxy
 * overrides. equals compares floats through EqualityUtils.nearlyEqual and the other fields
 * exactly, with null-safe checks. hashCode mixes the same six fields with the multiply-by-31
 * scheme.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennevel.telematics.support.EqualityUtils;

import io.realm.ProfileSnapshotRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class ProfileSnapshot extends RealmObject implements ProfileSnapshotRealmProxyInterface {

    @SerializedName("expert_score")
    @Expose
    private float expertScore;
    @SerializedName("start_date")
    @Expose
    private Date startDate;
    @SerializedName("end_date")
    @Expose
    private Date endDate;
    @SerializedName("profile_distance")
    @Expose
    private float profileDistance;
    @SerializedName("trip_ids_covered")
    @Expose
    private RealmList<TripId> tripIdsCovered;
    @SerializedName("trip_count")
    @Expose
    private int tripCount;

    public ProfileSnapshot() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public float getExpertScore() {
        return realmGet$expertScore();
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public float getProfileDistance() {
        return realmGet$profileDistance();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileSnapshot that = (ProfileSnapshot) o;

        // Checks return false at the first mismatch, in the order score, distance, count, start
        // date, end date, list.
        if (!EqualityUtils.nearlyEqual(that.realmGet$expertScore(), realmGet$expertScore())) return false;
        if (!EqualityUtils.nearlyEqual(that.realmGet$profileDistance(), realmGet$profileDistance())) return false;
        if (realmGet$tripCount() != that.realmGet$tripCount()) return false;
        // Each nullable field matches when both sides are null or equals holds; a null here
        // against a non-null there is a mismatch.
        if (realmGet$startDate() != null ? !realmGet$startDate().equals(that.realmGet$startDate()) : that.realmGet$startDate() != null) return false;
        if (realmGet$endDate() != null ? !realmGet$endDate().equals(that.realmGet$endDate()) : that.realmGet$endDate() != null) return false;
        return realmGet$tripIdsCovered() != null ? realmGet$tripIdsCovered().equals(that.realmGet$tripIdsCovered()) : that.realmGet$tripIdsCovered() == null;

    }

    @Override
    public int hashCode() {
        // Mirrors ImpactDetail: a float that nearlyEqual treats as zero adds 0, so 0f and -0f hash
        // alike, and other floats add Float.floatToIntBits.
        int result = (!EqualityUtils.nearlyEqual(realmGet$expertScore(), 0f) ? Float.floatToIntBits(realmGet$expertScore()) : 0);
        // Null dates and a null list add 0, matching the null handling in equals.
        result = 31 * result + (realmGet$startDate() != null ? realmGet$startDate().hashCode() : 0);
        result = 31 * result + (realmGet$endDate() != null ? realmGet$endDate().hashCode() : 0);
        result = 31 * result + (!EqualityUtils.nearlyEqual(realmGet$profileDistance(), 0f) ? Float.floatToIntBits(realmGet$profileDistance()) : 0);
        result = 31 * result + (realmGet$tripIdsCovered() != null ? realmGet$tripIdsCovered().hashCode() : 0);
        // The trip count is added last without transformation; e.g. with every other field
        // contributing 0 and tripCount 3, the hash is 3.
        result = 31 * result + realmGet$tripCount();
        return result;
    }

    @Override
    public String toString() {
        return "ProfileSnapshot{" +
                "expertScore=" + realmGet$expertScore() +
                ", startDate=" + realmGet$startDate() +
                ", endDate=" + realmGet$endDate() +
                ", profileDistance=" + realmGet$profileDistance() +
                ", tripIdsCovered=" + realmGet$tripIdsCovered() +
                ", tripCount=" + realmGet$tripCount() +
                '}';
    }

    /**
     * The accessor pairs below only read or write their own fields; startDate, tripIdsCovered and
     * tripCount have no other accessor in this class.
     */
    @Override
    public void realmSet$expertScore(float expertScore) {
        this.expertScore = expertScore;
    }

    @Override
    public void realmSet$tripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    @Override
    public void realmSet$tripIdsCovered(RealmList tripIdsCovered) {
        this.tripIdsCovered = tripIdsCovered;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$profileDistance(float profileDistance) {
        this.profileDistance = profileDistance;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public float realmGet$expertScore() {
        return expertScore;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public float realmGet$profileDistance() {
        return profileDistance;
    }

    @Override
    public RealmList realmGet$tripIdsCovered() {
        return tripIdsCovered;
    }

    @Override
    public int realmGet$tripCount() {
        return tripCount;
    }
}
