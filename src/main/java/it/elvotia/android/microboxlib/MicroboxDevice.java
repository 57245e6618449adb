package it.elvotia.android.microboxlib;

import it.elvotia.android.microboxlib.database.BindingRecord;

/**
 * A MicroBox device. It is a simply container class that holds data regarding the bluetooth device.
 * 
 */
public class MicroboxDevice {

    /** The available status of a device. */
    public enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        MOVING
    }

    protected int deviceId;
    protected String address;
    protected String serialNumber;
    protected String label;
    protected String name;
    protected int kind;
    protected String firmwareVersion;
    protected int signalStrength;
    protected ConnectionState state = ConnectionState.DISCONNECTED;
    protected long lastSeenTime = 0;
    /**
     * -1 until set elsewhere; it is not derived from signalStrength.
     */
    protected int rssi = -1;
    protected long lastUpdateTime = 0;

    /** Just to make the Constructor protected */
    protected MicroboxDevice() {

    }

    /**
     * Field mapping: kind comes from the voucher id, serialNumber from the phone number,
     * firmwareVersion from the phone id and signalStrength from the calibration. name is always
     * "uBox1", and label, state and rssi keep their defaults.
     */
    protected static MicroboxDevice fromRecord(
            BindingRecord rec) {
        MicroboxDevice result = new MicroboxDevice();
        result.deviceId = rec.getDeviceId();
        result.name = "uBox1";
        result.address = rec.getAddress();
        result.kind = rec.getVoucherId();
        result.serialNumber = rec.getPhoneNumber();
        result.firmwareVersion = rec.getPhoneId();
        result.signalStrength = rec.getCalibration();
        return result;
    }

    /**
     * Returns the physical address of this device.
     */
    public String getAddress() {
        return address;
    }


    /** Returns true if this device is currently active (connecting, connected or moving). */
    public boolean isActive() {
        // DISCONNECTED is the only inactive state.
        return state == ConnectionState.CONNECTING
                || state == ConnectionState.CONNECTED || state == ConnectionState.MOVING;
    }

    /**
     * Returns the label associated to this device.
     */
    public String getLabel() {
        return label;
    }

    /** Returns the device id */
    public int getDeviceId() {
        return deviceId;
    }

    /** Returns the device serial number */
    public String getSerialNumber() {
        return serialNumber;
    }

    public ConnectionState getState() {
        return state;
    }

    /** Returns the signal strength of the device */
    public int getRssi() {
        return rssi;
    }

    /** Returns a textual representation of the device. */
    @Override
    public String toString() {
        return name + " (" + deviceId + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MicroboxDevice that = (MicroboxDevice) o;

        if (deviceId != that.deviceId) return false;
        // Identity is deviceId plus address only, so two instances built from the same record are
        // equal even if their state differs. A null address throws NullPointerException here and
        // in hashCode.
        return address.equals(that.address);

    }

    @Override
    public int hashCode() {
        int result = deviceId;
        // Example: deviceId 2 gives 62 + address.hashCode().
        result = 31 * result + address.hashCode();
        return result;
    }
}
