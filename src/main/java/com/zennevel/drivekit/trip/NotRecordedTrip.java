/*
 * Stores a start and an end time as two java.util.Date values that Realm can persist, while
 * callers work with Joda DateTime objects converted on the way in and out. equals and hashCode
 * compare both instants and expect both to be set.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.annotations.SerializedName;

import io.realm.NotRecordedTripRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.joda.time.DateTime;

public class NotRecordedTrip extends RealmObject implements NotRecordedTripRealmProxyInterface {

    @SerializedName("start_time")
    private Date startTime;

    @SerializedName("end_time")
    private Date endTime;

    public NotRecordedTrip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * DateTime.toDate keeps the same instant, so the stored Dates hold the millisecond values of
     * the arguments; a null argument throws NullPointerException.
     */
    public NotRecordedTrip(DateTime startTime, DateTime endTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$startTime(startTime.toDate());
        realmSet$endTime(endTime.toDate());
    }

    /**
     * Builds a new DateTime in the default time zone on each call; Joda treats a null Date as the
     * current time, so an unset field reads as now.
     */
    public DateTime getStartTime() {
        return new DateTime(realmGet$startTime());
    }

    public DateTime getEndTime() {
        return new DateTime(realmGet$endTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotRecordedTrip that = (NotRecordedTrip) o;

        if (!realmGet$startTime().equals(that.realmGet$startTime())) return false;
        return realmGet$endTime().equals(that.realmGet$endTime());

    }

    @Override
    public int hashCode() {
        int result = realmGet$startTime().hashCode();
        result = 31 * result + realmGet$endTime().hashCode();
        return result;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }
}
