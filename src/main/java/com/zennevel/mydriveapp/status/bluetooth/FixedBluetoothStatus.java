/*
 * Immutable Bluetooth result whose isOk returns the flag chosen by the enabled or disabled
 * factory. Both the single check and the broadcast receiver emit it.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import com.zennevel.mydriveapp.status.StatusCheck;

final class FixedBluetoothStatus implements StatusCheck.StatusResult {

    private final boolean enabled;

    static FixedBluetoothStatus enabled() {
        return new FixedBluetoothStatus(true);
    }

    static FixedBluetoothStatus disabled() {
        return new FixedBluetoothStatus(false);
    }

    private FixedBluetoothStatus(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isOk() {
        return enabled;
    }
}
