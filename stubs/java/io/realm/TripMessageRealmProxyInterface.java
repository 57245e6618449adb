// Stand-in for Realm's generated accessor interface of TripMessage (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface ar {
    void a(double longitude);
    void a(Date time);
    void b(double latitude);
    void b(int messageType);
    void b(long timeMillis);
    void b(String messageId);
    void c(String type);
    void d(String legacyType);
    String h();
    Date i();
    long j();
    String k();
    String l();
    double m();
    double n();
    int o();
}
