/*
 * Resolves the system ConnectivityManager once from a Context and lets this package ask it for the
 * active network.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityProvider {
    private final ConnectivityManager connectivityManager;

    public ConnectivityProvider(Context context) {
        this.connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns null when no network is active, and both callers in this package treat null as
     * disconnected.
     */
    NetworkInfo getActiveNetworkInfo() {
        return connectivityManager.getActiveNetworkInfo();
    }
}
