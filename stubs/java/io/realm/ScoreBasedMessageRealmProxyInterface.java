// Stand-in for Realm's generated accessor interface of ScoreBasedMessage (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface ScoreBasedMessageRealmProxyInterface {
    void realmSet$title(String title);
    String realmGet$title();
    void realmSet$body(String body);
    String realmGet$body();
}
