/*
 * Holds a distance, an expert score, a number of trips and the list of TripId entries covered, as
 * a Realm model filled by Gson from the annotated JSON names. Getters, equals, hashCode and
 * toString read through the realmGet$ accessors, so a Realm proxy can supply the values. Float
 * fields are compared with EqualityUtils.nearlyEqual rather than ==, and hashCode follows the same
 * fields in the same order.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennevel.telematics.support.EqualityUtils;

import io.realm.ImpactDetailRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ImpactDetail extends RealmObject implements ImpactDetailRealmProxyInterface {

    @SerializedName("distance")
    @Expose
    private float distance;
    @SerializedName("expert_score")
    @Expose
    private float expertScore;
    @SerializedName("number_of_trips")
    @Expose
    private int numberOfTrips;
    @SerializedName("trip_ids_covered")
    @Expose
    private RealmList<TripId> tripIdsCovered;

    public ImpactDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public float getDistance() {
        return realmGet$distance();
    }

    public float getExpertScore() {
        return realmGet$expertScore();
    }

    public int getNumberOfTrips() {
        return realmGet$numberOfTrips();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImpactDetail that = (ImpactDetail) o;

        // Floats match when nearlyEqual says so and the trip count must match exactly. The lists
        // are equal when both are null or RealmList.equals holds, so a null list on this side only
        // matches a null list on the other.
        return EqualityUtils.nearlyEqual(that.realmGet$distance(), realmGet$distance())
                && EqualityUtils.nearlyEqual(that.realmGet$expertScore(), realmGet$expertScore())
                && realmGet$numberOfTrips() == that.realmGet$numberOfTrips()
                && (realmGet$tripIdsCovered() != null ? realmGet$tripIdsCovered().equals(that.realmGet$tripIdsCovered()) : that.realmGet$tripIdsCovered() == null);

    }

    @Override
    public int hashCode() {
        // A float that nearlyEqual treats as zero adds 0 rather than its bits, so 0f and -0f,
        // whose bit patterns differ, hash the same; any other value adds its raw bits, e.g. 1.5f
        // gives 1069547520.
        int result = (!EqualityUtils.nearlyEqual(realmGet$distance(), 0f) ? Float.floatToIntBits(realmGet$distance()) : 0);
        result = 31 * result + (!EqualityUtils.nearlyEqual(realmGet$expertScore(), 0f) ? Float.floatToIntBits(realmGet$expertScore()) : 0);
        // Each step multiplies the running result by 31 before adding; int overflow simply wraps.
        result = 31 * result + realmGet$numberOfTrips();
        result = 31 * result + (realmGet$tripIdsCovered() != null ? realmGet$tripIdsCovered().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImpactDetail{" +
                "distance=" + realmGet$distance() +
                ", expertScore=" + realmGet$expertScore() +
                ", numberOfTrips=" + realmGet$numberOfTrips() +
                ", tripIdsCovered=" + realmGet$tripIdsCovered() +
                '}';
    }

    @Override
    public void realmSet$distance(float distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$numberOfTrips(int numberOfTrips) {
        this.numberOfTrips = numberOfTrips;
    }

    @Override
    public void realmSet$tripIdsCovered(RealmList tripIdsCovered) {
        this.tripIdsCovered = tripIdsCovered;
    }

    @Override
    public void realmSet$expertScore(float expertScore) {
        this.expertScore = expertScore;
    }

    @Override
    public float realmGet$distance() {
        return distance;
    }

    @Override
    public float realmGet$expertScore() {
        return expertScore;
    }

    @Override
    public int realmGet$numberOfTrips() {
        return numberOfTrips;
    }

    @Override
    public RealmList realmGet$tripIdsCovered() {
        return tripIdsCovered;
    }
}
