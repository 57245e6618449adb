/*
 * Checks connectivity on demand: each subscription reads the active network and emits a single
 * connected or disconnected result.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import android.net.NetworkInfo;

import com.zennevel.mydriveapp.status.StatusCheck;

import rx.Observable;

public class MobileDataStatusChecker implements StatusCheck {
    private final ConnectivityProvider connectivityProvider;

    public MobileDataStatusChecker(ConnectivityProvider connectivityProvider) {
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public Observable<StatusResult> runCheck() {
        // defer postpones the read until subscription, so every subscriber sees the network as it
        // is at that moment rather than at call time.
        return Observable.defer(() -> {
            NetworkInfo info = connectivityProvider.getActiveNetworkInfo();
            // A null from the provider counts as disconnected, and a network that is still
            // connecting already counts as connected.
            boolean isConnected = info != null && info.isConnectedOrConnecting();
            if (isConnected) return Observable.just(MobileDataResult.connected());
            else return Observable.just(MobileDataResult.disconnected());
        });
    }
}
