// Stand-in for Realm's generated accessor interface of TripImpact (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface TripImpactRealmProxyInterface {
    void realmSet$droppedImpact(ImpactDetail droppedImpact);
    void realmSet$currentProfile(ProfileSnapshot currentProfile);
    void realmSet$addedImpact(ImpactDetail addedImpact);
    void realmSet$previousProfile(ProfileSnapshot previousProfile);
    void realmSet$impactKey(String impactKey);
    void realmSet$uniqueId(String uniqueId);
    String realmGet$impactKey();
    String realmGet$uniqueId();
    ImpactDetail realmGet$droppedImpact();
    ImpactDetail realmGet$addedImpact();
    ProfileSnapshot realmGet$currentProfile();
    ProfileSnapshot realmGet$previousProfile();
}
