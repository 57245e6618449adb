/*
 * Turns connectivity change broadcasts into a stream of network results. Subscribing registers a
 * receiver for the connectivity action. Each broadcast re-reads the active network through
 * ConnectivityProvider and emits connected or disconnected. Unsubscribing unregisters the
 * receiver. Consecutive results that the shared comparator judges the same are dropped before they
 * reach the subscriber.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class MobileDataStatusMonitor implements StatusProvider {

    private final static IntentFilter connectivityFilter =
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * A comparator is used because MobileDataResult keeps identity equality, so a plain
     * distinctUntilChanged would let every new instance through.
     */
    private final static StatusCheck.StatusResult.StatusResultComparator changeFilter =
            new StatusCheck.StatusResult.StatusResultComparator();

    private final Context context;
    private final ConnectivityProvider connectivityProvider;

    public MobileDataStatusMonitor(Context context, ConnectivityProvider connectivityProvider) {
        this.context = context;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public Observable<StatusCheck.StatusResult> observeStatus() {
        return Observable.<StatusCheck.StatusResult>create(subscriber -> {
            BroadcastReceiver receiver = createReceiver(subscriber);
            context.registerReceiver(receiver, connectivityFilter);
            // Tying unregistration to the subscriber means any unsubscribe, including the
            // presenter's stop, removes the receiver. Without it the receiver would stay
            // registered and keep calling onNext.
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        }).distinctUntilChanged(changeFilter);
    }

    private BroadcastReceiver createReceiver(Subscriber<? super StatusCheck.StatusResult> subscriber) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the connectivity action triggers a read, and any other intent delivered to
                // this receiver is ignored.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    checkConnectivity(subscriber);
                }
            }
        };
    }

    private void checkConnectivity(Subscriber<? super StatusCheck.StatusResult> subscriber) {
        NetworkInfo info = connectivityProvider.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            subscriber.onNext(MobileDataResult.connected());
        } else {
            subscriber.onNext(MobileDataResult.disconnected());
        }
    }
}
