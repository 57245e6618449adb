package com.zennevel.drivekit.user;

import io.realm.RealmObject;
import io.realm.ac;

import org.joda.time.DateTime;

/**
 * Class representing a single Bluetooth tag.
 */
public class BluetoothTag extends RealmObject implements ac {
    private String tagId;

    private String name;
    private long timestamp;
    private int state;


    /**
     * The state starts at -1, the "unset" value getState documents. tagId, name and timestamp keep
     * their defaults.
     */
    public BluetoothTag() {
        // The int literal picks the b(int) overload, which sets the state. Passing -1L would set
        // the timestamp instead.
        b(-1);
    }

    public BluetoothTag(String tagId, String name) {
        b(-1);
        b(tagId);
        c(name);
        // Records the creation time in epoch milliseconds.
        b(DateTime.now().getMillis());
    }

    /**
     * @return the {@link BluetoothTag}'s unique identifier.
     */
    public String getTagId() {
        return e();
    }

    /**
     * @return the friendly name assigned to the {@link BluetoothTag}, if any.
     */
    public String getName() {
        return f();
    }

    /**
     * Set the name of the {@link BluetoothTag} to a new value.
     *
     * @param name to use when displaying the {@link BluetoothTag} to the user.
     */
    public void setName(String name) {
        c(name);
    }

    /**
     * @return the stored timestamp in milliseconds.
     */
    public long getTimestamp() {
        return g();
    }

    /**
     * @param timestamp to store, in milliseconds.
     */
    public void setTimestamp(long timestamp) {
        b(timestamp);
    }

    /**
     * @return the state of this {@link BluetoothTag}, -1 unless set.
     */
    public int getState() {
        return h();
    }

    /**
     * @param state to set for this {@link BluetoothTag}.
     */
    public void setState(int state) {
        b(state);
    }

    /**
     * Leaves out the timestamp and the state.
     */
    @Override
    public String toString() {
        return "BluetoothTag{"
            + "tagId='" + e() + '\''
            + ", name='" + f() + '\''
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
        return e() != null
            ? e().equals(that.e())
            : that.e() == null;
    }

    /**
     * Kept in step with equals: hashes only the tagId, and gives 0 when it is absent.
     */
    @Override
    public int hashCode() {
        return e() != null ? e().hashCode() : 0;
    }

    // Accessors of the Realm model interface

    @Override
    public void b(int state) {
        this.state = state;
    }

    @Override
    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void b(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public String e() {
        return tagId;
    }

    @Override
    public String f() {
        return name;
    }

    @Override
    public long g() {
        return timestamp;
    }

    @Override
    public int h() {
        return state;
    }
}
