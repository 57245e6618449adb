// Stand-in for Realm's generated accessor interface of HiddenTrip (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface HiddenTripRealmProxyInterface {
    void realmSet$tripId(Integer tripId);
    void realmSet$timestamp(Long timestamp);
    void realmSet$id(String id);
    String realmGet$id();
    Integer realmGet$tripId();
    Long realmGet$timestamp();
}
