package com.zennevel.connection;

/**
 * A tag as the pairing sees it: found by the scan (SCANNING until then), PAIRED once found, with
 * the contract's client id and the tag's id, or NOT_PAIRED when none was found in time.
 */
public class Device {

    public enum PairingStatus {
        SCANNING,
        PAIRED,
        NOT_PAIRED
    }

    public static final Factory FACTORY = new Factory();

    public static class Factory {
        public Device empty() {
            return new Device(PairingStatus.NOT_PAIRED, 0, null);
        }
    }

    private final PairingStatus pairingState;
    private final int clientId;
    private final String microboxId;
    private final int batteryLevel;

    public Device(PairingStatus pairingState, int clientId, String microboxId) {
        this(pairingState, clientId, microboxId, -1);
    }

    /** batteryLevel: the tag's last battery reading in %, -1 when unknown. */
    public Device(PairingStatus pairingState, int clientId, String microboxId, int batteryLevel) {
        this.pairingState = pairingState;
        this.clientId = clientId;
        this.microboxId = microboxId;
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public PairingStatus getPairingState() {
        return pairingState;
    }

    public int getClientId() {
        return clientId;
    }

    public String getMicroboxId() {
        return microboxId;
    }
}
