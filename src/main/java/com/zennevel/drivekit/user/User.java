package com.zennevel.drivekit.user;

import com.zennevel.telematics.support.StringUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.au;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A user's identification, preferences, status and credentials.
 */
public class User extends RealmObject implements au {
    // identification
    private String subscriptionId;

    private String name;
    private String emailAddress;
    private String clientId;
    private String contractId;
    private String customerGroup;

    // preferences
    private String activeLocale;
    /**
     * The preference and status fields are boxed and can hold null, although the constructor gives
     * them non-null values.
     */
    private Long snoozeAutostartUntil;
    private Boolean wifiOnly;
    private Boolean unitInMiles;
    private Boolean notificationsMuted;
    private Integer autostartBatteryThreshold;

    // status
    private Boolean silenced;
    private Boolean suspended;
    private Boolean unauthorized;
    private Boolean dormantState;

    // communication
    private String authorizationToken;
    private String tripUrl;
    private String tripKey;
    private Long nextHeartbeatTime;

    /**
     * Stays null until getBluetoothTags is first called.
     */
    private RealmList<BluetoothTag> bluetoothTags;

    /**
     * For timeAdded and lastSeen, 0 marks "unset", which hasTimeAdded relies on.
     */
    private boolean active;
    private long timeAdded;
    private long lastSeen;

    /**
     * name, emailAddress, activeLocale and bluetoothTags stay null, and timeAdded and lastSeen
     * stay 0. Every other field gets a non-null default.
     */
    public User() {
        // With a String argument, k, n, o and p set subscriptionId, clientId, contractId and
        // customerGroup.
        this.k("");
        this.n("");
        this.o("");
        this.p("");
        // Long.valueOf picks c(Long), which sets snoozeAutostartUntil. A bare 0L would pick
        // c(long) and set timeAdded instead.
        this.c(Long.valueOf(0L));
        // h, i and j only take Boolean, so false is boxed for wifiOnly, unitInMiles and
        // notificationsMuted.
        this.h(false);
        this.i(false);
        this.j(false);
        // Sets autostartBatteryThreshold to 20 through b(Integer). The b(false) call below goes to
        // b(boolean) and sets active instead.
        this.b(Integer.valueOf(20));
        // With a boolean argument, k, l, m and n reach their Boolean overloads and set silenced,
        // suspended, unauthorized and dormantState. With a String they set other fields.
        this.k(false);
        this.l(false);
        this.m(false);
        this.n(false);
        this.r("");
        this.s("");
        this.t("");
        // Long.valueOf picks d(Long), which sets nextHeartbeatTime. A bare 0L would pick d(long)
        // and set lastSeen instead.
        this.d(Long.valueOf(0L));
        this.b(false);
    }

    /**
     * The user's name.
     */
    public String getName() {
        return this.B();
    }

    /**
     * Each with* method changes this object in place and returns it for chaining.
     */
    public User withName(String s) {
        this.l(s);
        return this;
    }

    /**
     * The user's e-mail address.
     */
    public String getEmailAddress() {
        return this.C();
    }

    public User withEmailAddress(String emailAddress) {
        this.m(emailAddress);
        return this;
    }

    public String getClientId() {
        return this.D();
    }

    public User withClientId(String clientId) {
        this.n(clientId);
        return this;
    }

    public String getContractId() {
        return this.E();
    }

    public User withContractId(String contractId) {
        this.o(contractId);
        return this;
    }

    public String getCustomerGroup() {
        return this.F();
    }

    public User withCustomerGroup(String customerGroup) {
        this.p(customerGroup);
        return this;
    }

    public String getSubscriptionId() {
        return this.A();
    }

    public User withSubscriptionId(String subscriptionId) {
        this.k(subscriptionId);
        return this;
    }

    public String getActiveLocale() {
        return this.G();
    }

    public User withActiveLocale(String activeLocale) {
        this.q(activeLocale);
        return this;
    }

    public Long getSnoozeAutostartUntil() {
        return this.H();
    }

    public User withSnoozeAutostartUntil(Long snoozeAutostartUntil) {
        this.c(snoozeAutostartUntil);
        return this;
    }

    public Boolean getWifiOnly() {
        return this.I();
    }

    public User withWifiOnly(Boolean wifiOnly) {
        this.h(wifiOnly);
        return this;
    }

    public Boolean getUnitInMiles() {
        return this.J();
    }

    public User withUnitInMiles(Boolean unitInMiles) {
        this.i(unitInMiles);
        return this;
    }

    public Boolean getNotificationsMuted() {
        return this.K();
    }

    public User withNotificationsMuted(Boolean notificationsMuted) {
        this.j(notificationsMuted);
        return this;
    }

    public Integer getAutostartBatteryThreshold() {
        return this.L();
    }

    public User withAutostartBatteryThreshold(Integer autostartBatteryThreshold) {
        this.b(autostartBatteryThreshold);
        return this;
    }

    /**
     * @return whether the user has been silenced.
     */
    public Boolean isSilenced() {
        return this.M();
    }

    public User withSilenced(Boolean silenced) {
        this.k(silenced);
        return this;
    }

    /**
     * @return whether the user has been suspended.
     */
    public Boolean isSuspended() {
        return this.N();
    }

    public User withSuspended(Boolean suspended) {
        this.l(suspended);
        return this;
    }

    /**
     * @return whether the subscription id or the authorization token is missing, or the user is
     * marked as unauthorized.
     */
    public Boolean needsAuthentication() {
        // Short-circuits, so a missing subscriptionId or token returns true before unauthorized is
        // read. When both are present, O() is unboxed, so unauthorized must be non-null; the
        // constructor sets it to false.
        return StringUtils.isNullOrEmpty(this.A())
            || StringUtils.isNullOrEmpty(this.Q())
            || this.O();
    }

    /**
     * @return a reference to the user object, so that we may chain additional property updates.
     */
    public User withUnauthorized(Boolean unauthorized) {
        this.m(unauthorized);
        return this;
    }

    /**
     * @return whether the user is in a dormant state.
     */
    public Boolean isInDormantState() {
        return this.P();
    }

    public User withDormantState(Boolean dormantState) {
        this.n(dormantState);
        return this;
    }

    /**
     * @return the user's authorization token.
     */
    public String getAuthorizationToken() {
        return this.Q();
    }

    public User withAuthorizationToken(String authorizationToken) {
        this.r(authorizationToken);
        return this;
    }

    /**
     * @return the user's trip url.
     */
    public String getTripUrl() {
        return this.R();
    }

    public User withTripUrl(String tripUrl) {
        this.s(tripUrl);
        return this;
    }

    /**
     * @return the user's trip key.
     */
    public String getTripKey() {
        return this.S();
    }

    public User withTripKey(String tripKey) {
        this.t(tripKey);
        return this;
    }

    public Long getNextHeartbeatTime() {
        return this.T();
    }

    public User withNextHeartbeatTime(Long timestamp) {
        this.d(timestamp);
        return this;
    }

    /**
     * Also decides whether getLastSeen returns the stored value or the current time.
     */
    public boolean isActive() {
        return this.U();
    }

    public User withActive(boolean active) {
        this.b(active);
        return this;
    }

    public long getTimeAdded() {
        return this.V();
    }

    public User withTimeAdded(long timeAdded) {
        this.c(timeAdded);
        return this;
    }

    /**
     * The stored value is hidden while the user is active. W() and toString still show it.
     */
    public long getLastSeen() {
        // return current timestamp when user is reported as active
        if (this.isActive()) {
            return DateTime.now().getMillis();
        }

        // otherwise return the stored last seen time
        return this.W();
    }

    /**
     * Stored whether or not the user is active; getLastSeen ignores it while active.
     */
    public User withLastSeen(long lastSeen) {
        this.d(lastSeen);
        return this;
    }

    /**
     * @return a list of Bluetooth tags associated to this user.
     */
    public List<BluetoothTag> getBluetoothTags() {
        // Never returns null. A missing list is replaced by a new empty RealmList that is stored
        // on this user, so the first read writes to the object.
        if (this.X() == null) {
            this.a(new RealmList<>());
        }

        return this.X();
    }

    /**
     * True only when both subscriptionId and the authorization token pass
     * StringUtils.isNullOrEmpty as non-empty. This is the negation of the first two checks in
     * needsAuthentication.
     */
    public boolean hasCredentials() {
        return !StringUtils.isNullOrEmpty(this.A())
            && !StringUtils.isNullOrEmpty(this.Q());
    }

    /**
     * 0 marks "unset", and the constructor never assigns timeAdded.
     */
    public boolean hasTimeAdded() {
        return this.V() != 0;
    }

    /**
     * Compares every field, credentials and tags included. lastSeen and the tag list are read
     * through their getters, so a call can store an empty tag list on either user. Keep the field
     * set matched with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        User user = (User) o;

        if (isActive() != user.isActive()) {
            return false;
        }
        if (getTimeAdded() != user.getTimeAdded()) {
            return false;
        }
        if (getLastSeen() != user.getLastSeen()) {
            return false;
        }
        if (getSubscriptionId() != null
            ? !getSubscriptionId().equals(user.getSubscriptionId())
            : user.getSubscriptionId() != null) {
            return false;
        }
        if (getName() != null ? !getName().equals(user.getName()) : user.getName() != null) {
            return false;
        }
        if (getEmailAddress() != null
            ? !getEmailAddress().equals(user.getEmailAddress())
            : user.getEmailAddress() != null) {
            return false;
        }
        if (getClientId() != null
            ? !getClientId().equals(user.getClientId())
            : user.getClientId() != null) {
            return false;
        }
        if (getContractId() != null
            ? !getContractId().equals(user.getContractId())
            : user.getContractId() != null) {
            return false;
        }
        if (getCustomerGroup() != null
            ? !getCustomerGroup().equals(user.getCustomerGroup())
            : user.getCustomerGroup() != null) {
            return false;
        }
        if (getActiveLocale() != null
            ? !getActiveLocale().equals(user.getActiveLocale())
            : user.getActiveLocale() != null) {
            return false;
        }
        if (getSnoozeAutostartUntil() != null
            ? !getSnoozeAutostartUntil().equals(user.getSnoozeAutostartUntil())
            : user.getSnoozeAutostartUntil() != null) {
            return false;
        }
        if (getWifiOnly() != null
            ? !getWifiOnly().equals(user.getWifiOnly())
            : user.getWifiOnly() != null) {
            return false;
        }
        if (getUnitInMiles() != null
            ? !getUnitInMiles().equals(user.getUnitInMiles())
            : user.getUnitInMiles() != null) {
            return false;
        }
        if (getNotificationsMuted() != null
            ? !getNotificationsMuted().equals(user.getNotificationsMuted())
            : user.getNotificationsMuted() != null) {
            return false;
        }
        if (getAutostartBatteryThreshold() != null
            ? !getAutostartBatteryThreshold().equals(user.getAutostartBatteryThreshold())
            : user.getAutostartBatteryThreshold() != null) {
            return false;
        }
        // The status flags are read through M, N, O and P, which return the raw silenced,
        // suspended, unauthorized and dormantState values.
        if (M() != null
            ? !M().equals(user.M())
            : user.M() != null) {
            return false;
        }
        if (N() != null
            ? !N().equals(user.N())
            : user.N() != null) {
            return false;
        }
        if (O() != null
            ? !O().equals(user.O())
            : user.O() != null) {
            return false;
        }
        if (P() != null
            ? !P().equals(user.P())
            : user.P() != null) {
            return false;
        }
        if (getAuthorizationToken() != null
            ? !getAuthorizationToken().equals(user.getAuthorizationToken())
            : user.getAuthorizationToken() != null) {
            return false;
        }
        if (getTripUrl() != null
            ? !getTripUrl().equals(user.getTripUrl())
            : user.getTripUrl() != null) {
            return false;
        }
        if (getTripKey() != null
            ? !getTripKey().equals(user.getTripKey())
            : user.getTripKey() != null) {
            return false;
        }
        if (getNextHeartbeatTime() != null
            ? !getNextHeartbeatTime().equals(user.getNextHeartbeatTime())
            : user.getNextHeartbeatTime() != null) {
            return false;
        }
        return getBluetoothTags() != null
            ? getBluetoothTags().equals(user.getBluetoothTags())
            : user.getBluetoothTags() == null;
    }

    /**
     * A 31-multiplier hash over the same fields equals compares. Changing the field order changes
     * every hash value.
     */
    @Override
    public int hashCode() {
        int result = getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getEmailAddress() != null ? getEmailAddress().hashCode() : 0);
        result = 31 * result + (getClientId() != null ? getClientId().hashCode() : 0);
        result = 31 * result + (getContractId() != null ? getContractId().hashCode() : 0);
        result = 31 * result + (getCustomerGroup() != null ? getCustomerGroup().hashCode() : 0);
        result = 31 * result + (getActiveLocale() != null ? getActiveLocale().hashCode() : 0);
        result =
            31 * result
                + (getSnoozeAutostartUntil() != null ? getSnoozeAutostartUntil().hashCode() : 0);
        result = 31 * result + (getWifiOnly() != null ? getWifiOnly().hashCode() : 0);
        result = 31 * result + (getUnitInMiles() != null ? getUnitInMiles().hashCode() : 0);
        result =
            31 * result
                + (getNotificationsMuted() != null ? getNotificationsMuted().hashCode() : 0);
        result =
            31 * result
                + (getAutostartBatteryThreshold() != null
                ? getAutostartBatteryThreshold().hashCode()
                : 0);
        result = 31 * result + (M() != null ? M().hashCode() : 0);
        result = 31 * result + (N() != null ? N().hashCode() : 0);
        result =
            31 * result + (O() != null ? O().hashCode() : 0);
        result =
            31 * result + (P() != null ? P().hashCode() : 0);
        result =
            31 * result
                + (getAuthorizationToken() != null ? getAuthorizationToken().hashCode() : 0);
        result = 31 * result + (getTripUrl() != null ? getTripUrl().hashCode() : 0);
        result = 31 * result + (getTripKey() != null ? getTripKey().hashCode() : 0);
        result =
            31 * result
                + (getNextHeartbeatTime() != null ? getNextHeartbeatTime().hashCode() : 0);
        // true adds 1 and false adds 0.
        result = 31 * result + (isActive() ? 1 : 0);
        // A long's high and low 32 bits are folded together by XOR. For example, 4294967297 (2^32
        // + 1) has high word 1 and low word 1, so it gives 1 ^ 1 = 0.
        result = 31 * result + (int) (getTimeAdded() ^ (getTimeAdded() >>> 32));
        result = 31 * result + (isActive() ? 0 : (int) (W() ^ (W() >>> 32)));
        result = 31 * result + (getBluetoothTags() != null ? getBluetoothTags().hashCode() : 0);
        return result;
    }

    /**
     * Reads the raw accessors. lastSeen prints the stored value even while the user is active, and
     * bluetoothTags can print null because X() does not fill the list in.
     */
    @Override
    public String toString() {
        return "User{"
            + "subscriptionId='"
            + A()
            + '\''
            + ", name='"
            + B()
            + '\''
            + ", emailAddress='"
            + C()
            + '\''
            + ", clientId='"
            + D()
            + '\''
            + ", contractId='"
            + E()
            + '\''
            + ", customerGroup='"
            + F()
            + '\''
            + ", activeLocale='"
            + G()
            + '\''
            + ", snoozeAutostartUntil="
            + H()
            + ", wifiOnly="
            + I()
            + ", unitInMiles="
            + J()
            + ", notificationsMuted="
            + K()
            + ", autostartBatteryThreshold="
            + L()
            + ", isSilenced="
            + M()
            + ", isSuspended="
            + N()
            + ", isUnauthorized="
            + O()
            + ", isInDormantState="
            + P()
            + ", authorizationToken='"
            + Q()
            + '\''
            + ", tripUrl='"
            + R()
            + '\''
            + ", tripKey='"
            + S()
            + '\''
            + ", nextHeartbeatTime="
            + T()
            + ", active="
            + U()
            + ", timeAdded="
            + V()
            + ", lastSeen="
            + W()
            + ", bluetoothTags="
            + X()
            + '}';
    }

    // Accessors of the Realm model interface

    @Override
    public String A() {
        return subscriptionId;
    }

    @Override
    public String B() {
        return name;
    }

    @Override
    public String C() {
        return emailAddress;
    }

    @Override
    public String D() {
        return clientId;
    }

    @Override
    public String E() {
        return contractId;
    }

    @Override
    public String F() {
        return customerGroup;
    }

    @Override
    public String G() {
        return activeLocale;
    }

    @Override
    public Long H() {
        return snoozeAutostartUntil;
    }

    @Override
    public Boolean I() {
        return wifiOnly;
    }

    @Override
    public Boolean J() {
        return unitInMiles;
    }

    @Override
    public Boolean K() {
        return notificationsMuted;
    }

    @Override
    public Integer L() {
        return autostartBatteryThreshold;
    }

    @Override
    public Boolean M() {
        return silenced;
    }

    @Override
    public Boolean N() {
        return suspended;
    }

    @Override
    public Boolean O() {
        return unauthorized;
    }

    @Override
    public Boolean P() {
        return dormantState;
    }

    @Override
    public String Q() {
        return authorizationToken;
    }

    @Override
    public String R() {
        return tripUrl;
    }

    @Override
    public String S() {
        return tripKey;
    }

    @Override
    public Long T() {
        return nextHeartbeatTime;
    }

    @Override
    public boolean U() {
        return active;
    }

    @Override
    public long V() {
        return timeAdded;
    }

    @Override
    public long W() {
        return lastSeen;
    }

    /**
     * Can return null; getBluetoothTags fills it in.
     */
    @Override
    public RealmList X() {
        return bluetoothTags;
    }

    @Override
    public void a(RealmList bluetoothTags) {
        this.bluetoothTags = bluetoothTags;
    }

    @Override
    public void b(Integer autostartBatteryThreshold) {
        this.autostartBatteryThreshold = autostartBatteryThreshold;
    }

    /**
     * b(boolean) sets active, while the b(Integer) above sets the battery threshold.
     */
    @Override
    public void b(boolean active) {
        this.active = active;
    }

    /**
     * c(long) sets timeAdded and c(Long) sets snoozeAutostartUntil, so a primitive long argument
     * always lands here.
     */
    @Override
    public void c(long timeAdded) {
        this.timeAdded = timeAdded;
    }

    @Override
    public void c(Long snoozeAutostartUntil) {
        this.snoozeAutostartUntil = snoozeAutostartUntil;
    }

    /**
     * d(long) sets lastSeen and d(Long) sets nextHeartbeatTime, so a primitive long argument
     * always lands here.
     */
    @Override
    public void d(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public void d(Long nextHeartbeatTime) {
        this.nextHeartbeatTime = nextHeartbeatTime;
    }

    @Override
    public void h(Boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    @Override
    public void i(Boolean unitInMiles) {
        this.unitInMiles = unitInMiles;
    }

    @Override
    public void j(Boolean notificationsMuted) {
        this.notificationsMuted = notificationsMuted;
    }

    @Override
    public void k(Boolean silenced) {
        this.silenced = silenced;
    }

    @Override
    public void k(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void l(Boolean suspended) {
        this.suspended = suspended;
    }

    @Override
    public void l(String name) {
        this.name = name;
    }

    @Override
    public void m(Boolean unauthorized) {
        this.unauthorized = unauthorized;
    }

    @Override
    public void m(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public void n(Boolean dormantState) {
        this.dormantState = dormantState;
    }

    @Override
    public void n(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void o(String contractId) {
        this.contractId = contractId;
    }

    @Override
    public void p(String customerGroup) {
        this.customerGroup = customerGroup;
    }

    @Override
    public void q(String activeLocale) {
        this.activeLocale = activeLocale;
    }

    @Override
    public void r(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    @Override
    public void s(String tripUrl) {
        this.tripUrl = tripUrl;
    }

    @Override
    public void t(String tripKey) {
        this.tripKey = tripKey;
    }
}
