// Stand-in for Realm's generated accessor interface of EventBasedMessage (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface EventBasedMessageRealmProxyInterface {
    void realmSet$severity(int severity);
    void realmSet$title(String title);
    void realmSet$startTime(Date startTime);
    void realmSet$variant(int variant);
    void realmSet$code(String code);
    void realmSet$endTime(Date endTime);
    void realmSet$text(String text);
    void realmSet$geometry(String geometry);
    void realmSet$severityBand(String severityBand);
    void realmSet$address(String address);
    String realmGet$title();
    String realmGet$code();
    String realmGet$geometry();
    int realmGet$severity();
    int realmGet$variant();
    Date realmGet$startTime();
    String realmGet$text();
    Date realmGet$endTime();
    String realmGet$severityBand();
    String realmGet$address();
}
