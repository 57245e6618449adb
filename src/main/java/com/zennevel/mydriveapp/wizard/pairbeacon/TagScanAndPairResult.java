/*
 * An immutable value describing one scan-and-pair outcome: one of four states, with a client id
 * and a microbox id present only for PAIRED. Static factories build each state, the id getters
 * throw unless the state is PAIRED, and equality and hashing cover the state and both ids.
 */
package com.zennevel.mydriveapp.wizard.pairbeacon;

final class TagScanAndPairResult {

    /**
     * Null markers used for the ids of every state except PAIRED.
     */
    private static final Integer NO_CLIENT_ID = null;
    private static final String NO_MICROBOX_ID = null;

    private enum PairingState {
        SCANNING, PAIRED, NOT_PAIRED, FAILED_PAIRING
    }

    private final TagScanAndPairResult.PairingState state;
    private final Integer clientId;
    private final String microboxId;

    static TagScanAndPairResult scanning() {
        return new TagScanAndPairResult(PairingState.SCANNING, NO_CLIENT_ID, NO_MICROBOX_ID);
    }

    /**
     * The int client id is boxed into the Integer field.
     */
    static TagScanAndPairResult paired(int clientId, String microboxId) {
        return new TagScanAndPairResult(PairingState.PAIRED, clientId, microboxId);
    }

    static TagScanAndPairResult notPaired() {
        return new TagScanAndPairResult(PairingState.NOT_PAIRED, NO_CLIENT_ID, NO_MICROBOX_ID);
    }

    static TagScanAndPairResult failedPairing() {
        return new TagScanAndPairResult(PairingState.FAILED_PAIRING, NO_CLIENT_ID, NO_MICROBOX_ID);
    }

    private TagScanAndPairResult(TagScanAndPairResult.PairingState state, Integer clientId, String microboxId) {
        this.state = state;
        this.clientId = clientId;
        this.microboxId = microboxId;
    }

    Integer getClientId() {
        // Reading an id from a result that is not PAIRED throws IllegalStateException instead of
        // returning null.
        requirePaired();
        return clientId;
    }

    String getMicroboxId() {
        requirePaired();
        return microboxId;
    }

    boolean isPaired() {
        return state == PairingState.PAIRED;
    }

    boolean isNotPaired() {
        return state == PairingState.NOT_PAIRED;
    }

    boolean isFailedPairing() {
        return state == PairingState.FAILED_PAIRING;
    }

    boolean isScanning() {
        return state == PairingState.SCANNING;
    }

    private void requirePaired() {
        if (!isPaired()) {
            throw new IllegalStateException("Can't access getter for status other than PAIRED.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TagScanAndPairResult that = (TagScanAndPairResult) o;

        if (state != that.state) return false;
        // Ids are compared null-safely, so two scanning results are equal, while paired results
        // must match in state, client id and microbox id.
        if (clientId != null ? !clientId.equals(that.clientId) : that.clientId != null)
            return false;
        return microboxId != null ? microboxId.equals(that.microboxId) : that.microboxId == null;

    }

    @Override
    public int hashCode() {
        int result = state.hashCode();
        // Standard combination with a multiplier of 31, where a null id adds 0. For example, a
        // scanning result hashes to 961 times the state's hash.
        result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
        result = 31 * result + (microboxId != null ? microboxId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads TagScanAndPair, not the class name.
        return "TagScanAndPair{" +
                "state=" + state +
                ", clientId=" + clientId +
                ", microboxId='" + microboxId + '\'' +
                '}';
    }
}
