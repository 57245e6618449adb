package it.elvotia.android.microboxlib.trace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.elvotia.android.microboxlib.ota.codec.AppLogger;

/** Logs the link to the box's bootloader as OtaService reports it. */
public class GattReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("OTA link: " + intent.getAction());
    }
}
