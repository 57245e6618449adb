/*
 * Records that a trip was hidden, keeping the trip's integer id and a long timestamp under a fresh
 * random UUID string id. The constructor assigns the id, and the fluent setters return the same
 * instance, so tripId and timestamp can be set in one chain before the object is stored. equals
 * and hashCode cover all three values, so two records for the same trip and timestamp differ
 * unless their ids match.
 */
package com.zennevel.drivekit.trip;

import io.realm.HiddenTripRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

/**
 * A trip that was hidden.
 */
public class HiddenTrip extends RealmObject implements HiddenTripRealmProxyInterface {

    private String id; // UUID, automatically created.

    private Integer tripId;

    private Long timestamp;

    public HiddenTrip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection and goes through realmSet$id, so a proxy receives the
        // generated id as well.
        realmSet$id(UUID.randomUUID().toString());
    }

    public Integer getTripId() {
        return realmGet$tripId();
    }

    public HiddenTrip setTripId(int tripId) {
        realmSet$tripId(tripId);
        return this;
    }

    public HiddenTrip setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HiddenTrip that = (HiddenTrip) o;

        // All three are boxed values compared with equals; tripId and timestamp must be set first,
        // since a null left there throws NullPointerException here and in hashCode.
        if (!realmGet$id().equals(that.realmGet$id())) return false;
        if (!realmGet$tripId().equals(that.realmGet$tripId())) return false;
        return realmGet$timestamp().equals(that.realmGet$timestamp());

    }

    @Override
    public int hashCode() {

        int result = realmGet$id().hashCode();
        result = 31 * result + (realmGet$tripId().hashCode());
        result = 31 * result + (realmGet$timestamp().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HiddenTrip{" +
                "id='" + realmGet$id() + '\'' +
                ", tripId='" + realmGet$tripId() + '\'' +
                ", timestamp=" + realmGet$timestamp() +
                '}';
    }

    @Override
    public void realmSet$tripId(Integer tripId) {
        this.tripId = tripId;
    }

    @Override
    public void realmSet$timestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$tripId() {
        return tripId;
    }

    @Override
    public Long realmGet$timestamp() {
        return timestamp;
    }
}
