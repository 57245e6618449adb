// Stand-in for Realm's generated accessor interface of NotRecordedTrip (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface NotRecordedTripRealmProxyInterface {
    void realmSet$startTime(Date startTime);
    void realmSet$endTime(Date endTime);
    Date realmGet$startTime();
    Date realmGet$endTime();
}
