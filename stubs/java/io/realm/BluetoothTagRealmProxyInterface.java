// Stand-in for Realm's generated accessor interface of BluetoothTag (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface ac {
    void b(int state);
    void b(long timestamp);
    void b(String tagId);
    void c(String name);
    String e();
    String f();
    long g();
    int h();
}
