// Stand-in for Realm's generated accessor interface of User (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface UserRealmProxyInterface {
    String realmGet$subscriptionId();
    String realmGet$name();
    String realmGet$emailAddress();
    String realmGet$clientId();
    String realmGet$contractId();
    String realmGet$customerGroup();
    String realmGet$activeLocale();
    Long realmGet$snoozeAutostartUntil();
    Boolean realmGet$wifiOnly();
    Boolean realmGet$unitInMiles();
    Boolean realmGet$notificationsMuted();
    Integer realmGet$autostartBatteryThreshold();
    Boolean realmGet$silenced();
    Boolean realmGet$suspended();
    Boolean realmGet$unauthorized();
    Boolean realmGet$dormantState();
    String realmGet$authorizationToken();
    String realmGet$tripUrl();
    String realmGet$tripKey();
    Long realmGet$nextHeartbeatTime();
    boolean realmGet$active();
    long realmGet$timeAdded();
    long realmGet$lastSeen();
    RealmList realmGet$bluetoothTags();
    void realmSet$bluetoothTags(RealmList bluetoothTags);
    void realmSet$autostartBatteryThreshold(Integer autostartBatteryThreshold);
    void realmSet$active(boolean active);
    void realmSet$timeAdded(long timeAdded);
    void realmSet$snoozeAutostartUntil(Long snoozeAutostartUntil);
    void realmSet$lastSeen(long lastSeen);
    void realmSet$nextHeartbeatTime(Long nextHeartbeatTime);
    void realmSet$wifiOnly(Boolean wifiOnly);
    void realmSet$unitInMiles(Boolean unitInMiles);
    void realmSet$notificationsMuted(Boolean notificationsMuted);
    void realmSet$silenced(Boolean silenced);
    void realmSet$subscriptionId(String subscriptionId);
    void realmSet$suspended(Boolean suspended);
    void realmSet$name(String name);
    void realmSet$unauthorized(Boolean unauthorized);
    void realmSet$emailAddress(String emailAddress);
    void realmSet$dormantState(Boolean dormantState);
    void realmSet$clientId(String clientId);
    void realmSet$contractId(String contractId);
    void realmSet$customerGroup(String customerGroup);
    void realmSet$activeLocale(String activeLocale);
    void realmSet$authorizationToken(String authorizationToken);
    void realmSet$tripUrl(String tripUrl);
    void realmSet$tripKey(String tripKey);
}
