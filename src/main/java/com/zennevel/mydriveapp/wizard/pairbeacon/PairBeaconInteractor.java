/*
 * Turns the connection layer's device updates into scan-and-pair results, and can also fetch a
 * device once by id. A firstAttempt flag, shared across emissions, lets the first NOT_PAIRED
 * update count as still waiting and every later one count as failed. The presenter resets the flag
 * on retry, and the fragment saves it across recreation.
 */
package com.zennevel.mydriveapp.wizard.pairbeacon;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.Device;

import rx.Observable;

class PairBeaconInteractor {

    private final ConnectionApi connectionApi;
    private boolean firstAttempt;

    PairBeaconInteractor(ConnectionApi connectionApi, boolean isFirstAttempt) {
        this.connectionApi = connectionApi;
        firstAttempt = isFirstAttempt;
    }

    Observable<TagScanAndPairResult> observeStatus(String deviceId) {
        return connectionApi
                .observeDevice(deviceId)
                .map(device -> {
                    if (device.getPairingState() == Device.PairingStatus.PAIRED) {
                        return TagScanAndPairResult.paired(device.getClientId(), device.getMicroboxId());
                    } else if (device.getPairingState() == Device.PairingStatus.NOT_PAIRED) {
                        // Example: with firstAttempt true, the updates NOT_PAIRED, NOT_PAIRED map
                        // to notPaired and then failedPairing, while a PAIRED update maps to
                        // paired whatever the flag holds.
                        if (firstAttempt) {
                            firstAttempt = false;
                            return TagScanAndPairResult.notPaired();
                        } else {
                            return TagScanAndPairResult.failedPairing();
                        }
                    } else {
                        // Any pairing state other than PAIRED or NOT_PAIRED is reported as
                        // scanning.
                        return TagScanAndPairResult.scanning();
                    }
                });
    }

    Observable<Device> observeState(String contractId) {
        return connectionApi.fetchDevice(contractId).toObservable();
    }

    void resetFirstAttempt() {
        firstAttempt = true;
    }

    boolean isFirstAttempt() {
        return firstAttempt;
    }

}
