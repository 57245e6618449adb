/*
 * Turns Bluetooth on through the adapter fetched once at construction; with no adapter, the
 * request does nothing.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import android.bluetooth.BluetoothAdapter;

public class BluetoothEnabler {

    private final BluetoothAdapter adapter;

    public BluetoothEnabler(BluetoothAdapterProvider adapterProvider) {
        this.adapter = adapterProvider.getAdapter();
    }

    void enableBluetooth() {
        if (adapter != null) {
            adapter.enable();
        }
    }
}
