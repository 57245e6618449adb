package com.zennevel.mydriveapp.bluetooth.microbox;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;
import com.zennevel.mydriveapp.bluetooth.TagBootReceiver;
import com.zennevel.mydriveapp.utils.DeviceOSVersionProvider;
import com.zennevel.telematics.config.SdkConfigurations;

import dagger.android.AndroidInjection;
import dagger.android.HasBroadcastReceiverInjector;

/**
 * Starts the tag's library with the app and again whenever Bluetooth is switched on or the phone
 * boots. From Android O on, the Bluetooth broadcast reaches only a receiver registered at run
 * time, which init does.
 */
public class MicroboxActivity extends BroadcastReceiver implements TagBootReceiver {

    DeviceOSVersionProvider provider;

    public void init(Context context) {
        register(context);
    }

    @Override
    public void register(Context context) {
        Context app = context.getApplicationContext();
        MyDriveBluetoothManager.init(app, null, SdkConfigurations.DEFAULT.getServerUrl());
        if (provider == null)
            provider = new DeviceOSVersionProvider();
        if (provider.versionIsOreoAndAbove())
            app.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context.getApplicationContext() instanceof HasBroadcastReceiverInjector)
            AndroidInjection.inject(this, context);
        boolean bluetoothOn = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON;
        if (bluetoothOn || Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
            MyDriveBluetoothManager.init(context.getApplicationContext(), null, SdkConfigurations.DEFAULT.getServerUrl());
    }
}
