package com.zennevel.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SystemConnectivityChecker implements ConnectivityChecker {
    private final ConnectivityManager manager;

    public SystemConnectivityChecker(ConnectivityManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
