package com.zennevel.drivekit.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ar;

import java.util.Date;

import org.joda.time.DateTime;

public class TripMessage extends RealmObject implements ar {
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
  private long timeMillis;
  private String messageId;

  /**
   * legacyType starts as an empty string. Every other field keeps its Java default.
   */
  public TripMessage() {
    this.d("");
  }

  public TripMessage withMessageId(String messageId) {
    this.b(messageId);
    return this;
  }

  /**
   * Builds time from timeMillis on the first read and stores it. If the conversion throws, the
   * exception is caught and null is returned.
   */
  public Date getTime() {
    if (this.i() == null) {
      try {
        this.a(new DateTime(this.j()).toDate());
      } catch (Exception e) {
        timber.log.Timber.e(e, "Unable to parse the date");
      }
    }

    return this.i();
  }

  /**
   * A stored 0 counts as unset and is rebuilt from time. If time is also null, the exception is
   * caught and 0 is returned.
   */
  public long getTimeMillis() {
    if (this.j() == 0) {
      try {
        this.b(this.i().getTime());
      } catch (Exception e) {
        timber.log.Timber.e(e, "Unable to parse the date");
      }
    }

    return this.j();
  }

  /**
   * Sets both fields together, so neither getter has to rebuild one from the other.
   */
  public TripMessage withTimeMillis(long timeMillis) {
    this.b(timeMillis);
    try {
      this.a(new DateTime(timeMillis).toDate());
    } catch (Exception e) {
      timber.log.Timber.e(e, "Unable to parse the date");
    }

    return this;
  }

  public String getAddress() {
    return address;
  }

  public String getType() {
    return this.k();
  }

  @Deprecated
  public String getLegacyType() {
    return this.l();
  }

  public double getLongitude() {
    return this.m();
  }

  public double getLatitude() {
    return this.n();
  }

  public int getMessageType() {
    return this.o();
  }

  public TripMessage withMessageType(int messageType) {
    this.b(messageType);
    return this;
  }

  // Accessors of the Realm model interface

  @Override
  public void a(double longitude) {
    this.longitude = longitude;
  }

  @Override
  public void a(Date time) {
    this.time = time;
  }

  /**
   * The b overload is picked by argument type: int sets messageType, long sets timeMillis, double
   * sets latitude and String sets messageId.
   */
  @Override
  public void b(double latitude) {
    this.latitude = latitude;
  }

  @Override
  public void b(int messageType) {
    this.messageType = messageType;
  }

  @Override
  public void b(long timeMillis) {
    this.timeMillis = timeMillis;
  }

  @Override
  public void b(String messageId) {
    this.messageId = messageId;
  }

  @Override
  public void c(String type) {
    this.type = type;
  }

  @Override
  public void d(String legacyType) {
    this.legacyType = legacyType;
  }

  @Override
  public String h() {
    return messageId;
  }

  @Override
  public Date i() {
    return time;
  }

  @Override
  public long j() {
    return timeMillis;
  }

  @Override
  public String k() {
    return type;
  }

  @Override
  public String l() {
    return legacyType;
  }

  @Override
  public double m() {
    return longitude;
  }

  @Override
  public double n() {
    return latitude;
  }

  @Override
  public int o() {
    return messageType;
  }
}
