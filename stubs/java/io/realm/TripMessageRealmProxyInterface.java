// Stand-in for Realm's generated accessor interface of TripMessage (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface TripMessageRealmProxyInterface {
    void realmSet$longitude(double longitude);
    void realmSet$time(Date time);
    void realmSet$latitude(double latitude);
    void realmSet$messageType(int messageType);
    void realmSet$timeMillis(long timeMillis);
    void realmSet$messageId(String messageId);
    void realmSet$type(String type);
    void realmSet$legacyType(String legacyType);
    String realmGet$messageId();
    Date realmGet$time();
    long realmGet$timeMillis();
    String realmGet$type();
    String realmGet$legacyType();
    double realmGet$longitude();
    double realmGet$latitude();
    int realmGet$messageType();
}
