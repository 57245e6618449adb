/*
 * Turns Bluetooth state-change broadcasts into a stream of enabled or disabled results. Each
 * subscription registers its own receiver and unregisters it on unsubscribe. Nothing is emitted
 * before the first broadcast arrives, and consecutive results the comparator judges equal are
 * dropped.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;

import rx.Observable;
import rx.Subscriber;

public class BluetoothStatusReceiver implements StatusProvider {

    private static final IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);

    private static final StatusCheck.StatusResult.StatusResultComparator transformer
            = new StatusCheck.StatusResult.StatusResultComparator();

    private final Context context;

    public BluetoothStatusReceiver(Context context) {
        this.context = context;
    }

    @Override
    public Observable<StatusCheck.StatusResult> observeStatus() {
        // distinctUntilChanged hands each result and the previous one to the comparator and drops
        // the new one when it reports them equal.
        return Observable.<StatusCheck.StatusResult>create(subscriber -> {
            BroadcastReceiver receiver = createReceiver(subscriber);
            context.registerReceiver(receiver, stateFilter);
            // The receiver is unregistered when the subscriber unsubscribes
            subscriber.add(rx.subscriptions.Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        }).distinctUntilChanged(transformer);
    }

    private BroadcastReceiver createReceiver(final Subscriber<? super StatusCheck.StatusResult> subscriber) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // A missing state extra yields Integer.MIN_VALUE, which matches no case below
                    // and so emits nothing.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                    dispatchState(state, subscriber);
                }
            }
        };
    }

    private void dispatchState(int state, Subscriber<? super StatusCheck.StatusResult> subscriber) {
        // Transitional states are reported as their end state, so turning on already shows as
        // enabled; any other value is ignored.
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_OFF:
                subscriber.onNext(FixedBluetoothStatus.disabled());
                break;
            case BluetoothAdapter.STATE_ON:
            case BluetoothAdapter.STATE_TURNING_ON:
                subscriber.onNext(FixedBluetoothStatus.enabled());
                break;
        }
    }
}
