/*
 * Checks whether Bluetooth is on, emitting a single enabled or disabled result per subscription.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import android.bluetooth.BluetoothAdapter;

import com.zennevel.mydriveapp.status.StatusCheck;

import rx.Observable;

public class BluetoothStatusProvider implements StatusCheck {
    private final BluetoothAdapterProvider adapterProvider;

    public BluetoothStatusProvider(BluetoothAdapterProvider adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Observable<StatusResult> runCheck() {
        // Deferring reads the adapter at each subscription, not when runCheck is called. A missing
        // adapter counts as disabled, the same as one switched off.
        return Observable.defer(() -> {
            BluetoothAdapter adapter = adapterProvider.getAdapter();
            if (adapter != null && adapter.isEnabled()) {
                return Observable.just((StatusResult) FixedBluetoothStatus.enabled());
            }
            return Observable.just((StatusResult) FixedBluetoothStatus.disabled());
        });
    }
}
