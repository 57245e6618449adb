/*
 * Holds one user's identification, preferences, status flags, server communication settings and
 * Bluetooth tags as a Realm object, with each with* setter returning this so updates chain. The
 * constructor gives most fields non-null defaults, but leaves name, emailAddress, activeLocale and
 * bluetoothTags null and timeAdded and lastSeen at 0. hasCredentials and needsAuthentication both
 * test the subscription id and authorization token, and needsAuthentication also reads the
 * unauthorized flag. getLastSeen reports the current time while the user is active, and
 * getBluetoothTags creates the tag list on first use. equals and hashCode build on both of these
 * behaviours and cover every field.
 */
package com.zennevel.drivekit.user;

import com.zennevel.telematics.support.StringUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A user's identification, preferences, status and credentials.
 */
public class User extends RealmObject implements UserRealmProxyInterface {
    // identification
    private String subscriptionId;

    /**
     * name and emailAddress get no constructor default, so they stay null until set; the other
     * identification strings start empty.
     */
    private String name;
    private String emailAddress;
    private String clientId;
    private String contractId;
    private String customerGroup;

    // preferences
    private String activeLocale;
    /**
     * The boxed Long, Boolean and Integer fields below can hold null through their with* setters,
     * even though the constructor never leaves them null; their getters return the boxed value as
     * is.
     */
    private Long snoozeAutostartUntil;
    private Boolean wifiOnly;
    private Boolean unitInMiles;
    private Boolean notificationsMuted;
    private Integer autostartBatteryThreshold;

    // status
    private Boolean silenced;
    private Boolean suspended;
    /**
     * Read by needsAuthentication only after both the subscription id and the token are found
     * non-empty.
     */
    private Boolean unauthorized;
    private Boolean dormantState;

    // communication
    private String authorizationToken;
    private String tripUrl;
    private String tripKey;
    private Long nextHeartbeatTime;

    /**
     * Null on a new object until getBluetoothTags is first called, which installs an empty list;
     * realmGet$bluetoothTags returns null before that.
     */
    private RealmList<BluetoothTag> bluetoothTags;

    /**
     * active decides what getLastSeen returns, so flipping it changes what equals and hashCode see
     * for lastSeen.
     */
    private boolean active;
    /**
     * 0 means no time has been added, as hasTimeAdded checks; the constructor leaves timeAdded and
     * lastSeen at the Java default of 0.
     */
    private long timeAdded;
    private long lastSeen;

    /**
     * The defaults matter: needsAuthentication unboxes unauthorized, and the empty subscription id
     * and token make a fresh user need authentication, so needsAuthentication is true and
     * hasCredentials false.
     */
    public User() {
        // Empty strings rather than null keep these getters from returning null, while
        // StringUtils.isNullOrEmpty treats empty and null alike in the credential checks.
        this.realmSet$subscriptionId("");
        this.realmSet$clientId("");
        this.realmSet$contractId("");
        this.realmSet$customerGroup("");
        this.realmSet$snoozeAutostartUntil(Long.valueOf(0L));
        this.realmSet$wifiOnly(false);
        this.realmSet$unitInMiles(false);
        this.realmSet$notificationsMuted(false);
        this.realmSet$autostartBatteryThreshold(Integer.valueOf(20));
        this.realmSet$silenced(false);
        this.realmSet$suspended(false);
        this.realmSet$unauthorized(false);
        this.realmSet$dormantState(false);
        this.realmSet$authorizationToken("");
        this.realmSet$tripUrl("");
        this.realmSet$tripKey("");
        this.realmSet$nextHeartbeatTime(Long.valueOf(0L));
        this.realmSet$active(false);
    }

    /**
     * The user's name.
     */
    public String getName() {
        return this.realmGet$name();
    }

    /**
     * Each with* setter stores its argument unchanged and returns this, as in new
     * User().withName(n).withEmailAddress(e); none of them checks for null or empty input.
     */
    public User withName(String s) {
        this.realmSet$name(s);
        return this;
    }

    /**
     * The user's e-mail address.
     */
    public String getEmailAddress() {
        return this.realmGet$emailAddress();
    }

    public User withEmailAddress(String emailAddress) {
        this.realmSet$emailAddress(emailAddress);
        return this;
    }

    public String getClientId() {
        return this.realmGet$clientId();
    }

    public User withClientId(String clientId) {
        this.realmSet$clientId(clientId);
        return this;
    }

    public String getContractId() {
        return this.realmGet$contractId();
    }

    public User withContractId(String contractId) {
        this.realmSet$contractId(contractId);
        return this;
    }

    public String getCustomerGroup() {
        return this.realmGet$customerGroup();
    }

    public User withCustomerGroup(String customerGroup) {
        this.realmSet$customerGroup(customerGroup);
        return this;
    }

    public String getSubscriptionId() {
        return this.realmGet$subscriptionId();
    }

    public User withSubscriptionId(String subscriptionId) {
        this.realmSet$subscriptionId(subscriptionId);
        return this;
    }

    /**
     * No default is set, so this is null for a new user until withActiveLocale is called.
     */
    public String getActiveLocale() {
        return this.realmGet$activeLocale();
    }

    public User withActiveLocale(String activeLocale) {
        this.realmSet$activeLocale(activeLocale);
        return this;
    }

    /**
     * Returns null only after withSnoozeAutostartUntil(null); the default is 0.
     */
    public Long getSnoozeAutostartUntil() {
        return this.realmGet$snoozeAutostartUntil();
    }

    public User withSnoozeAutostartUntil(Long snoozeAutostartUntil) {
        this.realmSet$snoozeAutostartUntil(snoozeAutostartUntil);
        return this;
    }

    public Boolean getWifiOnly() {
        return this.realmGet$wifiOnly();
    }

    public User withWifiOnly(Boolean wifiOnly) {
        this.realmSet$wifiOnly(wifiOnly);
        return this;
    }

    public Boolean getUnitInMiles() {
        return this.realmGet$unitInMiles();
    }

    public User withUnitInMiles(Boolean unitInMiles) {
        this.realmSet$unitInMiles(unitInMiles);
        return this;
    }

    public Boolean getNotificationsMuted() {
        return this.realmGet$notificationsMuted();
    }

    public User withNotificationsMuted(Boolean notificationsMuted) {
        this.realmSet$notificationsMuted(notificationsMuted);
        return this;
    }

    /**
     * Starts at 20 from the constructor; a null passed to the setter comes back here as null.
     */
    public Integer getAutostartBatteryThreshold() {
        return this.realmGet$autostartBatteryThreshold();
    }

    public User withAutostartBatteryThreshold(Integer autostartBatteryThreshold) {
        this.realmSet$autostartBatteryThreshold(autostartBatteryThreshold);
        return this;
    }

    /**
     * @return whether the user has been silenced.
     */
    public Boolean isSilenced() {
        // Returned boxed, so a caller that unboxes it, as in if (user.isSilenced()), throws
        // NullPointerException after withSilenced(null).
        return this.realmGet$silenced();
    }

    public User withSilenced(Boolean silenced) {
        this.realmSet$silenced(silenced);
        return this;
    }

    /**
     * @return whether the user has been suspended.
     */
    public Boolean isSuspended() {
        return this.realmGet$suspended();
    }

    public User withSuspended(Boolean suspended) {
        this.realmSet$suspended(suspended);
        return this;
    }

    /**
     * @return whether the subscription id or the authorization token is missing, or the user is
     * marked as unauthorized.
     */
    public Boolean needsAuthentication() {
        // Short-circuits, so a missing subscriptionId or token returns true before unauthorized is
        // read. When both are present, realmGet$unauthorized() is unboxed, so unauthorized must be non-null; the
        // constructor sets it to false.
        return StringUtils.isNullOrEmpty(this.realmGet$subscriptionId())
            || StringUtils.isNullOrEmpty(this.realmGet$authorizationToken())
            || this.realmGet$unauthorized();
    }

    /**
     * @return a reference to the user object, so that we may chain additional property updates.
     */
    public User withUnauthorized(Boolean unauthorized) {
        // true makes needsAuthentication return true even with both credentials present, while
        // hasCredentials ignores this flag.
        this.realmSet$unauthorized(unauthorized);
        return this;
    }

    /**
     * @return whether the user is in a dormant state.
     */
    public Boolean isInDormantState() {
        return this.realmGet$dormantState();
    }

    public User withDormantState(Boolean dormantState) {
        this.realmSet$dormantState(dormantState);
        return this;
    }

    /**
     * @return the user's authorization token.
     */
    public String getAuthorizationToken() {
        return this.realmGet$authorizationToken();
    }

    /**
     * An empty or null token counts as missing: with subscriptionId "s1" and token "",
     * hasCredentials is false and needsAuthentication is true.
     */
    public User withAuthorizationToken(String authorizationToken) {
        this.realmSet$authorizationToken(authorizationToken);
        return this;
    }

    /**
     * @return the user's trip url.
     */
    public String getTripUrl() {
        return this.realmGet$tripUrl();
    }

    public User withTripUrl(String tripUrl) {
        this.realmSet$tripUrl(tripUrl);
        return this;
    }

    /**
     * @return the user's trip key.
     */
    public String getTripKey() {
        return this.realmGet$tripKey();
    }

    public User withTripKey(String tripKey) {
        this.realmSet$tripKey(tripKey);
        return this;
    }

    public Long getNextHeartbeatTime() {
        return this.realmGet$nextHeartbeatTime();
    }

    public User withNextHeartbeatTime(Long timestamp) {
        this.realmSet$nextHeartbeatTime(timestamp);
        return this;
    }

    /**
     * Primitive, so unlike the status flags it cannot be null; the constructor sets it to false.
     */
    public boolean isActive() {
        return this.realmGet$active();
    }

    /**
     * Switching active makes getLastSeen return either the stored value or the current time, and
     * equals and hashCode change with it.
     */
    public User withActive(boolean active) {
        this.realmSet$active(active);
        return this;
    }

    public long getTimeAdded() {
        return this.realmGet$timeAdded();
    }

    public User withTimeAdded(long timeAdded) {
        this.realmSet$timeAdded(timeAdded);
        return this;
    }

    /**
     * The stored value is hidden while the user is active. realmGet$lastSeen() and toString still show it.
     */
    public long getLastSeen() {
        // return current timestamp when user is reported as active
        if (this.isActive()) {
            // Read fresh on every call, so two calls a millisecond apart return different values
            // while the user is active.
            return DateTime.now().getMillis();
        }

        // otherwise return the stored last seen time
        return this.realmGet$lastSeen();
    }

    public User withLastSeen(long lastSeen) {
        this.realmSet$lastSeen(lastSeen);
        return this;
    }

    /**
     * @return a list of Bluetooth tags associated to this user.
     */
    public List<BluetoothTag> getBluetoothTags() {
        // Installs and keeps an empty list on first read, so this getter never returns null and
        // later calls return that same list; equals and hashCode call it, so they create the list
        // too.
        if (this.realmGet$bluetoothTags() == null) {
            this.realmSet$bluetoothTags(new RealmList<>());
        }

        return this.realmGet$bluetoothTags();
    }

    /**
     * Unlike needsAuthentication, this ignores the unauthorized flag: a user with both values set
     * and unauthorized true has credentials yet still needs authentication.
     */
    public boolean hasCredentials() {
        return !StringUtils.isNullOrEmpty(this.realmGet$subscriptionId())
            && !StringUtils.isNullOrEmpty(this.realmGet$authorizationToken());
    }

    public boolean hasTimeAdded() {
        // 0, the Java default, is treated as not set.
        return this.realmGet$timeAdded() != 0;
    }

    /**
     * Compares all 24 fields through their getters or raw accessors and returns false at the first
     * mismatch.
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

        // The three primitive fields come first and need no null handling.
        if (isActive() != user.isActive()) {
            return false;
        }
        if (getTimeAdded() != user.getTimeAdded()) {
            return false;
        }
        // Goes through getLastSeen, so two active users compare current clock reads rather than
        // their stored lastSeen values; an active and an inactive user have already differed at
        // the active check.
        if (getLastSeen() != user.getLastSeen()) {
            return false;
        }
        // Each reference field follows one pattern: a non-null value must equal the other user's,
        // and a null matches only null, so an empty string and null differ here even though
        // hasCredentials treats them alike.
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
        // The status flags are read through the raw accessors; unauthorized has no plain getter of
        // its own.
        if (realmGet$silenced() != null
            ? !realmGet$silenced().equals(user.realmGet$silenced())
            : user.realmGet$silenced() != null) {
            return false;
        }
        if (realmGet$suspended() != null
            ? !realmGet$suspended().equals(user.realmGet$suspended())
            : user.realmGet$suspended() != null) {
            return false;
        }
        if (realmGet$unauthorized() != null
            ? !realmGet$unauthorized().equals(user.realmGet$unauthorized())
            : user.realmGet$unauthorized() != null) {
            return false;
        }
        if (realmGet$dormantState() != null
            ? !realmGet$dormantState().equals(user.realmGet$dormantState())
            : user.realmGet$dormantState() != null) {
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
        // getBluetoothTags installs an empty list on both users if they lack one, so a user whose
        // list was never created equals one with an empty list; otherwise the lists' own equals
        // decides.
        return getBluetoothTags() != null
            ? getBluetoothTags().equals(user.getBluetoothTags())
            : user.getBluetoothTags() == null;
    }

    /**
     * Folds the same 24 fields with the usual multiply-by-31 scheme, with null giving 0 and a
     * boolean giving 1 or 0, following the same choices as equals.
     */
    @Override
    public int hashCode() {
        // Starts from the subscription id's hash; each later field multiplies the running result
        // by 31 and adds its own hash, and int overflow simply wraps.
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
        result = 31 * result + (realmGet$silenced() != null ? realmGet$silenced().hashCode() : 0);
        result = 31 * result + (realmGet$suspended() != null ? realmGet$suspended().hashCode() : 0);
        result =
            31 * result + (realmGet$unauthorized() != null ? realmGet$unauthorized().hashCode() : 0);
        result =
            31 * result + (realmGet$dormantState() != null ? realmGet$dormantState().hashCode() : 0);
        result =
            31 * result
                + (getAuthorizationToken() != null ? getAuthorizationToken().hashCode() : 0);
        result = 31 * result + (getTripUrl() != null ? getTripUrl().hashCode() : 0);
        result = 31 * result + (getTripKey() != null ? getTripKey().hashCode() : 0);
        result =
            31 * result
                + (getNextHeartbeatTime() != null ? getNextHeartbeatTime().hashCode() : 0);
        result = 31 * result + (isActive() ? 1 : 0);
        // A long is folded into an int by XOR-ing its high and low 32 bits, as Long.hashCode does:
        // timeAdded 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (getTimeAdded() ^ (getTimeAdded() >>> 32));
        // While active, lastSeen adds 0 instead of the stored value, matching equals, which for
        // active users looks at the clock and not at the stored field.
        result = 31 * result + (isActive() ? 0 : (int) (realmGet$lastSeen() ^ (realmGet$lastSeen() >>> 32)));
        // Like equals, this creates an empty tag list if none exists.
        result = 31 * result + (getBluetoothTags() != null ? getBluetoothTags().hashCode() : 0);
        return result;
    }

    /**
     * Reads the raw accessors. lastSeen prints the stored value even while the user is active, and
     * bluetoothTags can print null because realmGet$bluetoothTags() does not fill the list in.
     */
    @Override
    public String toString() {
        return "User{"
            + "subscriptionId='"
            + realmGet$subscriptionId()
            + '\''
            + ", name='"
            + realmGet$name()
            + '\''
            + ", emailAddress='"
            + realmGet$emailAddress()
            + '\''
            + ", clientId='"
            + realmGet$clientId()
            + '\''
            + ", contractId='"
            + realmGet$contractId()
            + '\''
            + ", customerGroup='"
            + realmGet$customerGroup()
            + '\''
            + ", activeLocale='"
            + realmGet$activeLocale()
            + '\''
            + ", snoozeAutostartUntil="
            + realmGet$snoozeAutostartUntil()
            + ", wifiOnly="
            + realmGet$wifiOnly()
            + ", unitInMiles="
            + realmGet$unitInMiles()
            + ", notificationsMuted="
            + realmGet$notificationsMuted()
            + ", autostartBatteryThreshold="
            + realmGet$autostartBatteryThreshold()
            + ", isSilenced="
            + realmGet$silenced()
            + ", isSuspended="
            + realmGet$suspended()
            + ", isUnauthorized="
            + realmGet$unauthorized()
            + ", isInDormantState="
            + realmGet$dormantState()
            + ", authorizationToken='"
            + realmGet$authorizationToken()
            + '\''
            + ", tripUrl='"
            + realmGet$tripUrl()
            + '\''
            + ", tripKey='"
            + realmGet$tripKey()
            + '\''
            + ", nextHeartbeatTime="
            + realmGet$nextHeartbeatTime()
            + ", active="
            + realmGet$active()
            + ", timeAdded="
            + realmGet$timeAdded()
            + ", lastSeen="
            + realmGet$lastSeen()
            + ", bluetoothTags="
            + realmGet$bluetoothTags()
            + '}';
    }

    // Accessors of the Realm model interface

    @Override
    public String realmGet$subscriptionId() {
        // Every accessor in this section reads or writes its field directly, and the getters,
        // with* setters, equals, hashCode and toString above all go through these methods rather
        // than the fields.
        return subscriptionId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$emailAddress() {
        return emailAddress;
    }

    @Override
    public String realmGet$clientId() {
        return clientId;
    }

    @Override
    public String realmGet$contractId() {
        return contractId;
    }

    @Override
    public String realmGet$customerGroup() {
        return customerGroup;
    }

    @Override
    public String realmGet$activeLocale() {
        return activeLocale;
    }

    @Override
    public Long realmGet$snoozeAutostartUntil() {
        return snoozeAutostartUntil;
    }

    @Override
    public Boolean realmGet$wifiOnly() {
        return wifiOnly;
    }

    @Override
    public Boolean realmGet$unitInMiles() {
        return unitInMiles;
    }

    @Override
    public Boolean realmGet$notificationsMuted() {
        return notificationsMuted;
    }

    @Override
    public Integer realmGet$autostartBatteryThreshold() {
        return autostartBatteryThreshold;
    }

    @Override
    public Boolean realmGet$silenced() {
        return silenced;
    }

    @Override
    public Boolean realmGet$suspended() {
        return suspended;
    }

    @Override
    public Boolean realmGet$unauthorized() {
        return unauthorized;
    }

    @Override
    public Boolean realmGet$dormantState() {
        return dormantState;
    }

    @Override
    public String realmGet$authorizationToken() {
        return authorizationToken;
    }

    @Override
    public String realmGet$tripUrl() {
        return tripUrl;
    }

    @Override
    public String realmGet$tripKey() {
        return tripKey;
    }

    @Override
    public Long realmGet$nextHeartbeatTime() {
        return nextHeartbeatTime;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public long realmGet$timeAdded() {
        return timeAdded;
    }

    @Override
    public long realmGet$lastSeen() {
        return lastSeen;
    }

    /**
     * Returns the raw list, which may be null, unlike getBluetoothTags, which creates it.
     */
    @Override
    public RealmList realmGet$bluetoothTags() {
        return bluetoothTags;
    }

    /**
     * Setting null here makes the next getBluetoothTags call install a new empty list.
     */
    @Override
    public void realmSet$bluetoothTags(RealmList bluetoothTags) {
        this.bluetoothTags = bluetoothTags;
    }

    @Override
    public void realmSet$autostartBatteryThreshold(Integer autostartBatteryThreshold) {
        this.autostartBatteryThreshold = autostartBatteryThreshold;
    }

    /**
     * Changing active through this setter affects getLastSeen the same way withActive does.
     */
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void realmSet$timeAdded(long timeAdded) {
        this.timeAdded = timeAdded;
    }

    @Override
    public void realmSet$snoozeAutostartUntil(Long snoozeAutostartUntil) {
        this.snoozeAutostartUntil = snoozeAutostartUntil;
    }

    @Override
    public void realmSet$lastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public void realmSet$nextHeartbeatTime(Long nextHeartbeatTime) {
        this.nextHeartbeatTime = nextHeartbeatTime;
    }

    @Override
    public void realmSet$wifiOnly(Boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    @Override
    public void realmSet$unitInMiles(Boolean unitInMiles) {
        this.unitInMiles = unitInMiles;
    }

    @Override
    public void realmSet$notificationsMuted(Boolean notificationsMuted) {
        this.notificationsMuted = notificationsMuted;
    }

    @Override
    public void realmSet$silenced(Boolean silenced) {
        this.silenced = silenced;
    }

    /**
     * Together with realmSet$authorizationToken, this sets the two values that hasCredentials and
     * needsAuthentication test.
     */
    @Override
    public void realmSet$subscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void realmSet$suspended(Boolean suspended) {
        this.suspended = suspended;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$unauthorized(Boolean unauthorized) {
        this.unauthorized = unauthorized;
    }

    @Override
    public void realmSet$emailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public void realmSet$dormantState(Boolean dormantState) {
        this.dormantState = dormantState;
    }

    @Override
    public void realmSet$clientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void realmSet$contractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    public void realmSet$customerGroup(String customerGroup) {
        this.customerGroup = customerGroup;
    }

    @Override
    public void realmSet$activeLocale(String activeLocale) {
        this.activeLocale = activeLocale;
    }

    @Override
    public void realmSet$authorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    @Override
    public void realmSet$tripUrl(String tripUrl) {
        this.tripUrl = tripUrl;
    }

    @Override
    public void realmSet$tripKey(String tripKey) {
        this.tripKey = tripKey;
    }
}
