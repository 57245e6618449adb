/*
 * Decides whether a wizard step should be skipped. Only Bluetooth request steps are ever skipped,
 * and only when Bluetooth already counts as ready.
 */
package com.zennevel.mydriveapp.wizard;

import android.bluetooth.BluetoothAdapter;

import com.zennevel.mydriveapp.wizard.requestbluetooth.BluetoothRequestStep;

class WizardStepFilter {

    private final BluetoothAdapter adapter;
    private final boolean skipBluetooth;

    WizardStepFilter(BluetoothAdapter adapter, boolean skipBluetooth) {
        this.adapter = adapter;
        this.skipBluetooth = skipBluetooth;
    }

    boolean shouldSkip(WizardStep step) {
        if (step instanceof BluetoothRequestStep) {
            // For example, a null adapter with skipBluetooth false keeps the step, while an
            // enabled adapter skips it whatever the flag says.
            return isBluetoothReady();
        }

        return false;
    }

    private boolean isBluetoothReady() {
        // Without an adapter the configured flag decides
        if (isAdapterMissing()) {
            return skipBluetooth;
        }
        else {
            return adapter.isEnabled();
        }
    }

    private boolean isAdapterMissing() {
        return adapter == null;
    }
}
