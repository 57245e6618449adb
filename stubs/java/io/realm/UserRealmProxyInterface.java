// Stand-in for Realm's generated accessor interface of User (generated code of the real Realm,
// not in the tree); the model implements it.
package io.realm;

import com.zennevel.drivekit.trip.*;
import com.zennevel.drivekit.user.*;
import java.util.Date;

public interface au {
    String A();
    String B();
    String C();
    String D();
    String E();
    String F();
    String G();
    Long H();
    Boolean I();
    Boolean J();
    Boolean K();
    Integer L();
    Boolean M();
    Boolean N();
    Boolean O();
    Boolean P();
    String Q();
    String R();
    String S();
    Long T();
    boolean U();
    long V();
    long W();
    RealmList X();
    void a(RealmList bluetoothTags);
    void b(Integer autostartBatteryThreshold);
    void b(boolean active);
    void c(long timeAdded);
    void c(Long snoozeAutostartUntil);
    void d(long lastSeen);
    void d(Long nextHeartbeatTime);
    void h(Boolean wifiOnly);
    void i(Boolean unitInMiles);
    void j(Boolean notificationsMuted);
    void k(Boolean silenced);
    void k(String subscriptionId);
    void l(Boolean suspended);
    void l(String name);
    void m(Boolean unauthorized);
    void m(String emailAddress);
    void n(Boolean dormantState);
    void n(String clientId);
    void o(String contractId);
    void p(String customerGroup);
    void q(String activeLocale);
    void r(String authorizationToken);
    void s(String tripUrl);
    void t(String tripKey);
}
