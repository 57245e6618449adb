/*
 * Stores one location fix as a flat Realm object: position, three separate millisecond time
 * readings, satellite count, accuracy, speed and an NMEA RMC string, together with the
 * deviceTripId it belongs to. All field access goes through the realmGet$/realmSet$ pairs, and the
 * public setters return this so a fix can be built in one chained expression. Speed is stored in
 * metres per second but read publicly only as kilometres per hour.
 */
package com.zennevel.drivekit.trip;

import io.realm.RealmObject;
import io.realm.TripLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TripLocation extends RealmObject implements TripLocationRealmProxyInterface
{
    /**
     * Written through setLocationId but read only through realmGet$locationId, which toString
     * uses.
     */
    private int    locationId;

    /**
     * Shares its name with Trip's deviceTripId; this class never checks that a matching trip
     * exists.
     */
    private int    deviceTripId;
    /**
     * Three independent timestamps in milliseconds are kept side by side; nothing here converts
     * between them or checks that they agree.
     */
    private long   gpsTimeMillis;
    private long   systemTimeMillis;
    private long   monoTimeMillis;
    /**
     * Longitude and latitude are separate doubles with separate setters, so nothing ties them into
     * one point or checks their ranges.
     */
    private double longitude;
    private double latitude;
    private int    satellitesInFix;
    private float  accuracyInMeters;
    private float  speedInMetersPerSecond;
    /**
     * Has a public getter but no public setter; it is written only through realmSet$nmeaRmcString.
     */
    private String nmeaRmcString;

    public TripLocation()
    {
        // Set up the Realm context when this is a managed proxy
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Setters return this, so a fix can be built as new
     * TripLocation().setDeviceTripId(3).setGpsTimeMillis(t).setLatitude(lat).
     */
    public TripLocation setLocationId(int locationId)
    {
        this.realmSet$locationId(locationId);
        return this;
    }

    public int getDeviceTripId()
    {
        return realmGet$deviceTripId();
    }

    public TripLocation setDeviceTripId(int deviceTripId)
    {
        this.realmSet$deviceTripId(deviceTripId);
        return this;
    }

    public long getGpsTimeMillis()
    {
        return realmGet$gpsTimeMillis();
    }

    public TripLocation setGpsTimeMillis(long gpsTimeMillis)
    {
        this.realmSet$gpsTimeMillis(gpsTimeMillis);
        return this;
    }

    public long getSystemTimeMillis()
    {
        return realmGet$systemTimeMillis();
    }

    public TripLocation setSystemTimeMillis(long systemTimeMillis)
    {
        this.realmSet$systemTimeMillis(systemTimeMillis);
        return this;
    }

    public long getMonoTimeMillis()
    {
        return realmGet$monoTimeMillis();
    }

    public TripLocation setMonoTimeMillis(long monoTimeMillis)
    {
        this.realmSet$monoTimeMillis(monoTimeMillis);
        return this;
    }

    public double getLongitude()
    {
        return realmGet$longitude();
    }

    public TripLocation setLongitude(double longitude)
    {
        this.realmSet$longitude(longitude);
        return this;
    }

    public double getLatitude()
    {
        return realmGet$latitude();
    }

    public TripLocation setLatitude(double latitude)
    {
        this.realmSet$latitude(latitude);
        return this;
    }

    public int getSatellitesInFix()
    {
        return realmGet$satellitesInFix();
    }

    public TripLocation setSatellitesInFix(int satellitesInFix)
    {
        this.realmSet$satellitesInFix(satellitesInFix);
        return this;
    }

    public float getAccuracyInMeters()
    {
        return realmGet$accuracyInMeters();
    }

    public TripLocation setAccuracyInMeters(float accuracyInMeters)
    {
        this.realmSet$accuracyInMeters(accuracyInMeters);
        return this;
    }

    /**
     * Speed is taken in metres per second, and no public getter returns it in those units.
     */
    public TripLocation setSpeedInMetersPerSecond(float speedInMetersPerSecond)
    {
        this.realmSet$speedInMetersPerSecond(speedInMetersPerSecond);
        return this;
    }

    public float getSpeedKilometersPerHour()
    {
        // 3600/1000 is 3.6, so 10 m/s gives 36 km/h and 0 stays 0.
        return (3600f / 1000f) * realmGet$speedInMetersPerSecond();    // m/s to km/h
    }

    public String getNmeaRmcString()
    {
        return realmGet$nmeaRmcString();
    }



    @Override
    public String toString()
    {
        // Prints every stored field through realmGet$, including locationId and the raw speed in
        // m/s, which have no public getters.
        return "TripLocation{" + "id=" + realmGet$locationId() + ", deviceTripId=" + realmGet$deviceTripId() + ", GPSTimeMillis=" + realmGet$gpsTimeMillis()
            + ", systemTimeMillis=" + realmGet$systemTimeMillis() + ", monoTimeMillis=" + realmGet$monoTimeMillis() + ", longitude=" + realmGet$longitude()
            + ", latitude=" + realmGet$latitude() + ", satellitesInFix=" + realmGet$satellitesInFix() + ", accuracyInMeters=" + realmGet$accuracyInMeters()
            + ", speedInMetersPerSecond=" + realmGet$speedInMetersPerSecond() + ", NMEARMCString='" + realmGet$nmeaRmcString() + '\'' + '}';
    }


    /**
     * These pairs implement TripLocationRealmProxyInterface, and on an unmanaged object each one
     * reads or writes only its own field.
     */
    @Override
    public void realmSet$nmeaRmcString(String nmeaRmcString)
    {
        this.nmeaRmcString = nmeaRmcString;
    }

    @Override
    public void realmSet$longitude(double longitude)
    {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$accuracyInMeters(float accuracyInMeters)
    {
        this.accuracyInMeters = accuracyInMeters;
    }

    @Override
    public void realmSet$latitude(double latitude)
    {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$speedInMetersPerSecond(float speedInMetersPerSecond)
    {
        this.speedInMetersPerSecond = speedInMetersPerSecond;
    }

    @Override
    public void realmSet$locationId(int locationId)
    {
        this.locationId = locationId;
    }

    @Override
    public void realmSet$deviceTripId(int deviceTripId)
    {
        this.deviceTripId = deviceTripId;
    }

    @Override
    public void realmSet$satellitesInFix(int satellitesInFix)
    {
        this.satellitesInFix = satellitesInFix;
    }

    @Override
    public void realmSet$gpsTimeMillis(long gpsTimeMillis)
    {
        this.gpsTimeMillis = gpsTimeMillis;
    }

    @Override
    public void realmSet$systemTimeMillis(long systemTimeMillis)
    {
        this.systemTimeMillis = systemTimeMillis;
    }

    @Override
    public void realmSet$monoTimeMillis(long monoTimeMillis)
    {
        this.monoTimeMillis = monoTimeMillis;
    }

    @Override
    public int realmGet$locationId()
    {
        return this.locationId;
    }

    @Override
    public int realmGet$deviceTripId()
    {
        return this.deviceTripId;
    }

    @Override
    public long realmGet$gpsTimeMillis()
    {
        return this.gpsTimeMillis;
    }

    @Override
    public long realmGet$systemTimeMillis()
    {
        return this.systemTimeMillis;
    }

    @Override
    public long realmGet$monoTimeMillis()
    {
        return this.monoTimeMillis;
    }

    @Override
    public double realmGet$longitude()
    {
        return this.longitude;
    }

    @Override
    public double realmGet$latitude()
    {
        return this.latitude;
    }

    @Override
    public int realmGet$satellitesInFix()
    {
        return this.satellitesInFix;
    }

    @Override
    public float realmGet$accuracyInMeters()
    {
        return this.accuracyInMeters;
    }

    @Override
    public float realmGet$speedInMetersPerSecond()
    {
        return this.speedInMetersPerSecond;
    }

    @Override
    public String realmGet$nmeaRmcString()
    {
        return this.nmeaRmcString;
    }
}
