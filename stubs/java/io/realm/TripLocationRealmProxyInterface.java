// Stand-in for Realm's generated accessor interface of TripLocation (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface TripLocationRealmProxyInterface {
    void realmSet$nmeaRmcString(String nmeaRmcString);
    void realmSet$longitude(double longitude);
    void realmSet$accuracyInMeters(float accuracyInMeters);
    void realmSet$latitude(double latitude);
    void realmSet$speedInMetersPerSecond(float speedInMetersPerSecond);
    void realmSet$locationId(int locationId);
    void realmSet$deviceTripId(int deviceTripId);
    void realmSet$satellitesInFix(int satellitesInFix);
    void realmSet$gpsTimeMillis(long gpsTimeMillis);
    void realmSet$systemTimeMillis(long systemTimeMillis);
    void realmSet$monoTimeMillis(long monoTimeMillis);
    int realmGet$locationId();
    int realmGet$deviceTripId();
    long realmGet$gpsTimeMillis();
    long realmGet$systemTimeMillis();
    long realmGet$monoTimeMillis();
    double realmGet$longitude();
    double realmGet$latitude();
    int realmGet$satellitesInFix();
    float realmGet$accuracyInMeters();
    float realmGet$speedInMetersPerSecond();
    String realmGet$nmeaRmcString();
}
