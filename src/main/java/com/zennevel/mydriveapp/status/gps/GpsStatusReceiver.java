/*
 * Turns location provider change broadcasts into a stream of GPS provider results. Each
 * subscription registers its own receiver and unregisters it on unsubscribe. Consecutive results
 * the comparator judges equal are dropped.
 */
package com.zennevel.mydriveapp.status.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;

import rx.Observable;
import rx.Subscriber;

public class GpsStatusReceiver implements StatusProvider {

    private static final IntentFilter stateFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
    private static final StatusCheck.StatusResult.StatusResultComparator transformer
            = new StatusCheck.StatusResult.StatusResultComparator();

    private final Context context;
    private final GpsProviderChecker checker;

    public GpsStatusReceiver(Context context, GpsProviderChecker checker) {
        this.context = context;
        this.checker = checker;
    }

    @Override
    public Observable<StatusCheck.StatusResult> observeStatus() {
        // Nothing is emitted before the first broadcast; the current state reaches the presenter
        // through its other subscription.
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
                if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                    // The intent's extras are not read; the GPS state is queried again from the
                    // checker on each broadcast.
                    dispatchStatus(subscriber);
                }
            }
        };
    }

    /**
     * Emits only provider results, never permission ones, so the presenter handles them through
     * its non-combined branches.
     */
    private void dispatchStatus(Subscriber<? super StatusCheck.StatusResult> subscriber) {
        if (checker.isGpsEnabled()) {
            subscriber.onNext(GpsProviderStatus.enabled());
        } else {
            subscriber.onNext(GpsProviderStatus.disabled());
        }
    }
}
