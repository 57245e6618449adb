// Stand-in for Realm's generated accessor interface of TripId (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface TripIdRealmProxyInterface {
    int realmGet$deviceTripId();
    void realmSet$deviceTripId(int deviceTripId);
    String realmGet$serverTripId();
    void realmSet$serverTripId(String serverTripId);
}
