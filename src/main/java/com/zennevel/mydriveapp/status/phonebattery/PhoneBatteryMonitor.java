/*
 * Streams battery results from battery-changed broadcasts. Subscribing registers a receiver, and
 * each broadcast reads the stored minimum and the current level and emits a result. Unsubscribing
 * unregisters the receiver. distinctUntilChanged relies on BatteryLevelResult equality, so a
 * broadcast that changes neither the level nor the threshold emits nothing new.
 */
package com.zennevel.mydriveapp.status.phonebattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennevel.mydriveapp.status.DailyCheckStore;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class PhoneBatteryMonitor implements StatusProvider {
    private static final IntentFilter batteryChangedFilter =
            new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    private final Context context;
    private final BatteryLevelReader batteryReader;
    private final DailyCheckStore thresholdProvider;

    public PhoneBatteryMonitor(Context context, BatteryLevelReader batteryReader,
                               DailyCheckStore thresholdProvider) {
        this.context = context;
        this.batteryReader = batteryReader;
        this.thresholdProvider = thresholdProvider;
    }

    @Override
    public Observable<StatusCheck.StatusResult> observeStatus() {
        return Observable.<StatusCheck.StatusResult>create(subscriber -> {
            BroadcastReceiver receiver = createReceiver(subscriber);
            // Battery-changed is a sticky broadcast, so the receiver is normally called soon after
            // registering. This gives an initial result without waiting for the charge to change.
            context.registerReceiver(receiver, batteryChangedFilter);
            // Ties unregistration to the subscription, so clearing the presenter's subscriptions
            // also removes the receiver.
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        }).distinctUntilChanged();
    }

    private BroadcastReceiver createReceiver(Subscriber<? super StatusCheck.StatusResult> subscriber) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    checkBattery(subscriber);
                }
            }
        };
    }

    private void checkBattery(Subscriber<? super StatusCheck.StatusResult> subscriber) {
        int minimumLevel = thresholdProvider.getMinBatteryLevel();
        // The level is re-read through BatteryLevelReader rather than taken from the intent, so
        // the monitor and the checker share one percentage calculation.
        int currentLevel = batteryReader.getBatteryLevel();
        if (currentLevel <= minimumLevel) {
            subscriber.onNext(BatteryLevelResult.belowMinimum(currentLevel, minimumLevel));
        } else {
            subscriber.onNext(BatteryLevelResult.aboveMinimum(currentLevel, minimumLevel));
        }
    }
}
