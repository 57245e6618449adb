/*
 * Wraps a Bluetooth adapter so the presenter can ask for the radio to be switched on through one
 * call.
 */
package com.zennevel.mydriveapp.wizard.requestbluetooth;

import android.bluetooth.BluetoothAdapter;

class BluetoothEnabler {

  private final BluetoothAdapter adapter;

  BluetoothEnabler(BluetoothAdapter adapter) {
    this.adapter = adapter;
  }

  void enable() {
    adapter.enable();
  }
}
