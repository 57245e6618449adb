// Stand-in for Realm's generated accessor interface of BluetoothTag (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface BluetoothTagRealmProxyInterface {
    void realmSet$state(int state);
    void realmSet$timestamp(long timestamp);
    void realmSet$tagId(String tagId);
    void realmSet$name(String name);
    String realmGet$tagId();
    String realmGet$name();
    long realmGet$timestamp();
    int realmGet$state();
}
