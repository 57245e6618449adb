package com.zennevel.drivekit.user;

import io.realm.RealmObject;
import io.realm.BluetoothTagRealmProxyInterface;

import org.joda.time.DateTime;

/**
 * Class representing a single Bluetooth tag.
 */
public class BluetoothTag extends RealmObject implements BluetoothTagRealmProxyInterface {
    private String tagId;

    private String name;
    private long timestamp;
    private int state;


    /**
     * The state starts at -1, the "unset" value getState documents. tagId, name and timestamp keep
     * their defaults.
     */
    public BluetoothTag() {
        realmSet$state(-1);
    }

    public BluetoothTag(String tagId, String name) {
        realmSet$state(-1);
        realmSet$tagId(tagId);
        realmSet$name(name);
        // Records the creation time in epoch milliseconds.
        realmSet$timestamp(DateTime.now().getMillis());
    }

    /**
     * @return the {@link BluetoothTag}'s unique identifier.
     */
    public String getTagId() {
        return realmGet$tagId();
    }

    /**
     * @return the friendly name assigned to the {@link BluetoothTag}, if any.
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Set the name of the {@link BluetoothTag} to a new value.
     *
     * @param name to use when displaying the {@link BluetoothTag} to the user.
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * @return the stored timestamp in milliseconds.
     */
    public long getTimestamp() {
        return realmGet$timestamp();
    }

    /**
     * @param timestamp to store, in milliseconds.
     */
    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    /**
     * @return the state of this {@link BluetoothTag}, -1 unless set.
     */
    public int getState() {
        return realmGet$state();
    }

    /**
     * @param state to set for this {@link BluetoothTag}.
     */
    public void setState(int state) {
        realmSet$state(state);
    }

    /**
     * Leaves out the timestamp and the state.
     */
    @Override
    public String toString() {
        return "BluetoothTag{"
            + "tagId='" + realmGet$tagId() + '\''
            + ", name='" + realmGet$name() + '\''
            + '}';
    }

    /**
     * A tag's identity is its tagId alone. Name, timestamp and state are ignored, and two tags
     * without an id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BluetoothTag that = (BluetoothTag) o;
        return realmGet$tagId() != null
            ? realmGet$tagId().equals(that.realmGet$tagId())
            : that.realmGet$tagId() == null;
    }

    /**
     * Kept in step with equals: hashes only the tagId, and gives 0 when it is absent.
     */
    @Override
    public int hashCode() {
        return realmGet$tagId() != null ? realmGet$tagId().hashCode() : 0;
    }

    // Accessors of the Realm model interface

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$tagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$tagId() {
        return tagId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public int realmGet$state() {
        return state;
    }
}
