// Stand-in for Realm's generated accessor interface of Trip (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface TripRealmProxyInterface {
    String realmGet$subscriptionId();
    int realmGet$deviceTripId();
    String realmGet$serverTripId();
    Date realmGet$startTime();
    Date realmGet$endTime();
    float realmGet$distanceInKilometers();
    float realmGet$score();
    String realmGet$simplifiedGeometry();
    String realmGet$deletedState();
    RealmList realmGet$tripMessages();
    RealmList realmGet$eventBasedMessages();
    ScoreBasedMessage realmGet$scoreBasedMessage();
    String realmGet$failureReason();
    TripImpact realmGet$tripImpact();
    int realmGet$state();
    String realmGet$startAddress();
    String realmGet$endAddress();
    String realmGet$tripStartTrigger();
    String realmGet$tripEndTrigger();
    String realmGet$tripStartConditions();
    String realmGet$tripEndConditions();
    void realmSet$scoreBasedMessage(ScoreBasedMessage scoreBasedMessage);
    void realmSet$tripMessages(RealmList tripMessages);
    void realmSet$tripImpact(TripImpact tripImpact);
    void realmSet$eventBasedMessages(RealmList eventBasedMessages);
    void realmSet$distanceInKilometers(float distanceInKilometers);
    void realmSet$deviceTripId(int deviceTripId);
    void realmSet$startTime(Date startTime);
    void realmSet$score(float score);
    void realmSet$state(int state);
    void realmSet$endTime(Date endTime);
    void realmSet$subscriptionId(String subscriptionId);
    void realmSet$serverTripId(String serverTripId);
    void realmSet$simplifiedGeometry(String simplifiedGeometry);
    void realmSet$deletedState(String deletedState);
    void realmSet$failureReason(String failureReason);
    void realmSet$startAddress(String startAddress);
    void realmSet$endAddress(String endAddress);
    void realmSet$tripStartTrigger(String tripStartTrigger);
    void realmSet$tripEndTrigger(String tripEndTrigger);
    void realmSet$tripStartConditions(String tripStartConditions);
    void realmSet$tripEndConditions(String tripEndConditions);
}
