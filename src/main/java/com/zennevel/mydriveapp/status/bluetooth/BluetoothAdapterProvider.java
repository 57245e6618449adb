/*
 * Returns the device's default Bluetooth adapter, which is null when Bluetooth is unsupported.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import android.bluetooth.BluetoothAdapter;

public class BluetoothAdapterProvider {

    @SuppressWarnings("deprecation")
    BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
