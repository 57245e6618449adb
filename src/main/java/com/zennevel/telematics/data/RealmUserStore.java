package com.zennevel.telematics.data;


import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;

import java.util.List;
import java.util.Map;

/**
 * The users and their session values. User records live in the realm; values the User model has no
 * field for are kept by key, per user where they belong to one.
 */
public class RealmUserStore implements UserStore {
    private final UserDataSource users;
    private final Map<String, Object> values;

    public RealmUserStore(UserDataSource users) {
        this.users = users;
        this.values = users.values;
    }

    private User activeUser() {
        for (User user : users.getUsers()) {
            if (user.isActive()) {
                return user;
            }
        }
        return null;
    }

    private User userOrNew(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user != null ? user : new User().withSubscriptionId(subscriptionId);
    }

    private Object value(String subscriptionId, String key) {
        return values.get(subscriptionId + ":" + key);
    }

    private void setValue(String subscriptionId, String key, Object value) {
        if (value == null) {
            values.remove(subscriptionId + ":" + key);
        } else {
            values.put(subscriptionId + ":" + key, value);
        }
    }

    @Override public String getSubscriptionId() {
        User user = activeUser();
        return user == null ? null : user.getSubscriptionId();
    }

    @Override public String getSubscriptionId(String userId) {
        User user = users.getUser(userId);
        return user == null ? null : user.getSubscriptionId();
    }

    /** Makes this user the current one; every other user stops being current. */
    @Override public void setActiveSubscription(String subscriptionId) {
        for (User user : users.getUsers()) {
            boolean active = user.getSubscriptionId().equals(subscriptionId);
            if (user.isActive() != active) {
                users.saveUser(user.withActive(active).withLastSeen(System.currentTimeMillis()));
            }
        }
    }

    @Override public void saveUser(User user) {
        if (user.getTimeAdded() == 0) {
            User stored = users.getUser(user.getSubscriptionId());
            user.withTimeAdded(stored != null ? stored.getTimeAdded() : System.currentTimeMillis());
        }
        users.saveUser(user);
    }

    @Override public void setUser(User user) {
        saveUser(user);
    }

    @Override public User getUser(String id) {
        return users.getUser(id);
    }

    @Override public List<User> getUsers() {
        return users.getUsers();
    }

    @Override public List<User> users() {
        return getUsers();
    }

    @Override public List<User> getAllUsers() {
        return getUsers();
    }

    /** Removes the user with their data; when it was the current one, the next user becomes current. */
    @Override public void deleteUser(String subscriptionId) {
        boolean wasActive = subscriptionId.equals(getSubscriptionId());
        users.deleteUser(subscriptionId);
        values.keySet().removeIf(key -> key.startsWith(subscriptionId + ":"));
        List<User> rest = users.getUsers();
        if (wasActive && !rest.isEmpty()) {
            setActiveSubscription(rest.get(0).getSubscriptionId());
        }
    }

    @Override public int getUserCount() {
        return users.getUsers().size();
    }

    /** A current user that holds a subscription id and a device token. */
    @Override public boolean isRegistered() {
        User user = activeUser();
        return user != null && user.hasCredentials();
    }

    @Override public boolean isLoggedIn() {
        User user = activeUser();
        return user != null && !user.needsAuthentication();
    }

    @Override public boolean hasActiveUser() {
        return activeUser() != null;
    }

    @Override public boolean isFirstLaunch() {
        return users.getUsers().isEmpty();
    }

    @Override public boolean isDormant() {
        User user = activeUser();
        return user != null && Boolean.TRUE.equals(user.isInDormantState());
    }

    @Override public boolean isInactive() {
        User user = activeUser();
        return user == null || isDormant() || isSuspended(user.getSubscriptionId());
    }

    @Override public boolean isSuspended(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user != null && Boolean.TRUE.equals(user.isSuspended());
    }

    @Override public void setSuspended(String subscriptionId, boolean suspended) {
        User user = users.getUser(subscriptionId);
        if (user != null) {
            users.saveUser(user.withSuspended(suspended));
        }
    }

    @Override public void setTerminated(String subscriptionId, boolean terminated) {
        setValue(subscriptionId, "terminated", terminated);
    }

    @Override public void setDeactivated(Boolean deactivated) {
        User user = activeUser();
        if (user != null) {
            users.saveUser(user.withDormantState(deactivated));
        }
    }

    @Override public boolean isUnauthorised(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null || user.needsAuthentication();
    }

    /** Terminated users are left out of the subscription list. */
    @Override public boolean isSubscriptionExcluded(String subscriptionId) {
        return Boolean.TRUE.equals(value(subscriptionId, "terminated"));
    }

    @Override public String subscriptionKey(String subscriptionId) {
        return subscriptionId;
    }

    /** The device token the server gave at registration, as the Authorization header sends it. */
    @Override public String getAuthorizationHeader(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null ? null : user.getAuthorizationToken();
    }

    @Override public String getApiUserId(String subscriptionId) {
        return subscriptionId;
    }

    /** The key of the trip server, from the dynamic config. */
    @Override public String getSdkKey(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null ? null : user.getTripKey();
    }

    /** The trip server's address, from the dynamic config. */
    @Override public String getBaseUrl(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null ? null : user.getTripUrl();
    }

    @Override public String getTelematicsId(String subscriptionId) {
        return (String) value(subscriptionId, "telematicsId");
    }

    @Override public String getAccountId(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null ? null : user.getClientId();
    }

    @Override public void setTelematicsName(String subscriptionId, String name) {
        User user = users.getUser(subscriptionId);
        if (user != null) {
            users.saveUser(user.withName(name));
        }
    }

    @Override public String getContractId(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null ? null : user.getContractId();
    }

    @Override public void setContractId(String subscriptionId, String contractId) {
        User user = users.getUser(subscriptionId);
        if (user != null) {
            users.saveUser(user.withContractId(contractId));
        }
    }

    @Override public String getProfileEndpoint(String subscriptionId) {
        return (String) value(subscriptionId, "profileEndpoint");
    }

    @Override public void setProfileEndpoint(String subscriptionId, String endpoint) {
        setValue(subscriptionId, "profileEndpoint", endpoint);
    }

    @Override public String getRequestList(String subscriptionId) {
        return (String) value(subscriptionId, "requestList");
    }

    @Override public void setRequestList(String subscriptionId, String requestList) {
        setValue(subscriptionId, "requestList", requestList);
    }

    @Override public void setNextSyncTime(String subscriptionId, long time) {
        User user = users.getUser(subscriptionId);
        if (user != null) {
            users.saveUser(user.withNextHeartbeatTime(time));
        }
    }

    @Override public String getLastMessageId(String subscriptionId) {
        return (String) value(subscriptionId, "lastMessageId");
    }

    @Override public void setReminderTime(String subscriptionId, Long time) {
        User user = users.getUser(subscriptionId);
        if (user != null) {
            users.saveUser(user.withSnoozeAutostartUntil(time));
        }
    }

    @Override public Long getReminderTime(String subscriptionId) {
        User user = users.getUser(subscriptionId);
        return user == null || user.getSnoozeAutostartUntil() == null ? 0L : user.getSnoozeAutostartUntil();
    }

    @Override public void setMaxTripCount(Integer maxTripCount) {
        values.put("maxTripCount", maxTripCount);
    }

    @Override public void setTripAutoStart(Boolean autoStart) {
        values.put("tripAutoStart", autoStart);
    }

    @Override public boolean isTripSaved() {
        return Boolean.TRUE.equals(values.get("tripSaved"));
    }

    @Override public void setTripFlag(Boolean tripFlag) {
        values.put("tripSaved", tripFlag);
    }

    @Override public boolean isTripResetRequested() {
        return Boolean.TRUE.equals(values.get("tripReset"));
    }

    @Override public void setSubscriptionFlag(Boolean subscriptionFlag) {
        values.put("subscriptionFlag", subscriptionFlag);
    }

    /** Adds the tag to the user's tags, or replaces the one with the same id. */
    @Override public void putBluetoothTag(String subscriptionId, BluetoothTag bluetoothTag) {
        User user = users.getUser(subscriptionId);
        if (user != null) {
            List<BluetoothTag> tags = user.getBluetoothTags();
            tags.removeIf(tag -> tag.getTagId().equals(bluetoothTag.getTagId()));
            tags.add(bluetoothTag);
            users.saveUser(user);
        }
    }

    // Values by key, for settings that belong to no User field

    @Override public String getSessionId() {
        return getSubscriptionId();
    }

    @Override public void updateBoolean(String key, Boolean value) {
        putBoolean(key, value);
    }

    @Override public void updateLong(String key, Long value) {
        putLong(key, value);
    }

    @Override public void updateString(String key, String value) {
        putString(key, value);
    }

    @Override public Boolean getBooleanFlag(String key) {
        return (Boolean) values.get(key);
    }

    @Override public Boolean getBooleanValue(String key) {
        return getBooleanFlag(key);
    }

    @Override public Boolean getBooleanOption(String key) {
        return getBooleanFlag(key);
    }

    @Override public void setTeeEnabled(Boolean enabled) {
        putBoolean("teeEnabled", enabled);
    }

    @Override public void setAutoStartConfidence(Integer confidence) {
        put("autoStartConfidence", confidence);
    }

    @Override public Integer getConfidence() {
        return (Integer) values.get("autoStartConfidence");
    }

    @Override public void setStopOnTimeout(Boolean enabled) {
        putBoolean("stopOnTimeout", enabled);
    }

    @Override public Boolean getStopRecordingOnTimeout() {
        return getBooleanFlag("stopOnTimeout");
    }

    @Override public void setDetectionFlag(Boolean enabled) {
        putBoolean("detection", enabled);
    }

    @Override public Boolean getDetectionFlag() {
        return getBooleanFlag("detection");
    }

    @Override public Boolean getActivityDetectionEnabled() {
        return getBooleanFlag("detection");
    }

    @Override public void setFlag(Boolean tokensSent) {
        putBoolean("tokensSent", tokensSent);
    }

    @Override public Boolean getBoolean() {
        return getBooleanFlag("tokensSent");
    }

    @Override public void replaceValue(String key, String value) {
        putString(key, value);
    }

    @Override public void replaceString(String key, String value) {
        putString(key, value);
    }

    @Override public void removeKey(String key) {
        values.remove(key);
    }

    /** No user is kept on this device. */
    @Override public boolean isEmpty() {
        return users.getUsers().isEmpty();
    }

    @Override public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override public String getString(String key) {
        return (String) values.get(key);
    }

    @Override public String getStringOrDefault(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }

    @Override public String getValue(String key) {
        return getString(key);
    }

    @Override public String getOptionalString(String key) {
        return getString(key);
    }

    @Override public String getStringOption(String key) {
        return getString(key);
    }

    @Override public Long getLong(String key) {
        return (Long) values.get(key);
    }

    @Override public void putString(String key, String value) {
        put(key, value);
    }

    @Override public void putBoolean(String key, Boolean value) {
        put(key, value);
    }

    @Override public void putLong(String key, Long value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
