package com.zennevel.mydriveapp.bluetooth;

import android.content.Context;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;

/**
 * The app's access to the tag: the ConnectionApi of the tag's bridge, which TagBinderFactory sets
 * up with the push token and the address of the tag's server (the app config's bluetooth config).
 */
public class BluetoothManager2 {

    private final TagBinderFactory tagBinderFactory;

    public BluetoothManager2(Context application, FirebaseTokenProvider tokenProvider, String bluetoothConfig) {
        tagBinderFactory = new TagBinderFactory(application, tokenProvider, bluetoothConfig);
    }

    public ConnectionApi getConnectionApi() {
        return tagBinderFactory.getTagBinder();
    }

    public ConnectionApi getApi() {
        return getConnectionApi();
    }

    public ConnectionApi observeConnectionState() {
        return getConnectionApi();
    }
}
