/*
 * Click listener that asks the enabler to turn Bluetooth on; the presenter installs it while the
 * row shows Bluetooth as disabled.
 */
package com.zennevel.mydriveapp.status.bluetooth;

final class EnableBluetoothAction implements BluetoothStatusDisplayer.ClickListener {

    private final BluetoothEnabler enabler;

    private EnableBluetoothAction(BluetoothEnabler enabler) {
        this.enabler = enabler;
    }

    static BluetoothStatusDisplayer.ClickListener of(BluetoothEnabler enabler) {
        return new EnableBluetoothAction(enabler);
    }

    @Override
    public void onClick() {
        enabler.enableBluetooth();
    }
}
