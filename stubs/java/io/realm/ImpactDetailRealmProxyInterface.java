// Stand-in for Realm's generated accessor interface of ImpactDetail (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface ImpactDetailRealmProxyInterface {
    void realmSet$distance(float distance);
    void realmSet$numberOfTrips(int numberOfTrips);
    void realmSet$tripIdsCovered(RealmList tripIdsCovered);
    void realmSet$expertScore(float expertScore);
    float realmGet$distance();
    float realmGet$expertScore();
    int realmGet$numberOfTrips();
    RealmList realmGet$tripIdsCovered();
}
