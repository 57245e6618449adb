/*
 * Stores one trip event as a Realm object; its @Expose fields carry the JSON keys time, lat, lng,
 * type and address, while messageId, messageType, legacyType and timeMillis have no serialized
 * name. The event time is kept in two forms, a Date and epoch milliseconds. getTime and
 * getTimeMillis each fill in an unset form from the other on first read and cache it.
 * withTimeMillis writes both forms at once. The with* methods return this so calls can chain.
 */
package com.zennevel.drivekit.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TripMessageRealmProxyInterface;

import java.util.Date;

import org.joda.time.DateTime;

public class TripMessage extends RealmObject implements TripMessageRealmProxyInterface {
  @Expose
  @SerializedName("time")
  private Date time;

  @Expose
  @SerializedName("lat")
  private double latitude;

  @Expose
  @SerializedName("lng")
  private double longitude;

  @Expose
  @SerializedName("type")
  private String type;

  @Expose
  @SerializedName("address")
  private String address;

  private String legacyType;
  private int messageType;
  /**
   * Epoch milliseconds mirroring time; 0 counts as not yet derived, so getTimeMillis rebuilds it
   * from time.
   */
  private long timeMillis;
  private String messageId;

  /**
   * legacyType starts as an empty string rather than null, so getLegacyType never returns null for
   * a new object until another value is stored.
   */
  public TripMessage() {
    this.realmSet$legacyType("");
  }

  public TripMessage withMessageId(String messageId) {
    this.realmSet$messageId(messageId);
    return this;
  }

  public Date getTime() {
    // A null Date is rebuilt from timeMillis and cached; with timeMillis still 0 this gives the
    // epoch instant rather than null. A conversion error is only logged, and null is then
    // returned.
    if (this.realmGet$time() == null) {
      try {
        this.realmSet$time(new DateTime(this.realmGet$timeMillis()).toDate());
      } catch (Exception e) {
        timber.log.Timber.e(e, "Unable to parse the date");
      }
    }

    return this.realmGet$time();
  }

  public long getTimeMillis() {
    // Zero means unset, so the value is derived from time and cached; when time is also null the
    // NullPointerException is caught and logged, and 0 is returned.
    if (this.realmGet$timeMillis() == 0) {
      try {
        this.realmSet$timeMillis(this.realmGet$time().getTime());
      } catch (Exception e) {
        timber.log.Timber.e(e, "Unable to parse the date");
      }
    }

    return this.realmGet$timeMillis();
  }

  /**
   * Sets both forms so neither getter has to derive one; for example, 1000 stores timeMillis 1000
   * and a Date one second after the epoch.
   */
  public TripMessage withTimeMillis(long timeMillis) {
    this.realmSet$timeMillis(timeMillis);
    try {
      this.realmSet$time(new DateTime(timeMillis).toDate());
    } catch (Exception e) {
      timber.log.Timber.e(e, "Unable to parse the date");
    }

    return this;
  }

  public String getAddress() {
    return address;
  }

  public String getType() {
    return this.realmGet$type();
  }

  @Deprecated
  public String getLegacyType() {
    return this.realmGet$legacyType();
  }

  public double getLongitude() {
    return this.realmGet$longitude();
  }

  public double getLatitude() {
    return this.realmGet$latitude();
  }

  public int getMessageType() {
    return this.realmGet$messageType();
  }

  public TripMessage withMessageType(int messageType) {
    this.realmSet$messageType(messageType);
    return this;
  }

  // Accessors of the Realm model interface

  @Override
  public void realmSet$longitude(double longitude) {
    this.longitude = longitude;
  }

  @Override
  public void realmSet$time(Date time) {
    this.time = time;
  }

  @Override
  public void realmSet$latitude(double latitude) {
    this.latitude = latitude;
  }

  @Override
  public void realmSet$messageType(int messageType) {
    this.messageType = messageType;
  }

  @Override
  public void realmSet$timeMillis(long timeMillis) {
    this.timeMillis = timeMillis;
  }

  @Override
  public void realmSet$messageId(String messageId) {
    this.messageId = messageId;
  }

  @Override
  public void realmSet$type(String type) {
    this.type = type;
  }

  @Override
  public void realmSet$legacyType(String legacyType) {
    this.legacyType = legacyType;
  }

  @Override
  public String realmGet$messageId() {
    return messageId;
  }

  @Override
  public Date realmGet$time() {
    return time;
  }

  @Override
  public long realmGet$timeMillis() {
    return timeMillis;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  @Override
  public String realmGet$legacyType() {
    return legacyType;
  }

  @Override
  public double realmGet$longitude() {
    return longitude;
  }

  @Override
  public double realmGet$latitude() {
    return latitude;
  }

  @Override
  public int realmGet$messageType() {
    return messageType;
  }
}
