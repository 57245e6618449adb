// Stand-in for Realm's generated accessor interface of ProfileSnapshot (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface ProfileSnapshotRealmProxyInterface {
    void realmSet$expertScore(float expertScore);
    void realmSet$tripCount(int tripCount);
    void realmSet$tripIdsCovered(RealmList tripIdsCovered);
    void realmSet$startDate(Date startDate);
    void realmSet$profileDistance(float profileDistance);
    void realmSet$endDate(Date endDate);
    float realmGet$expertScore();
    Date realmGet$startDate();
    Date realmGet$endDate();
    float realmGet$profileDistance();
    RealmList realmGet$tripIdsCovered();
    int realmGet$tripCount();
}
