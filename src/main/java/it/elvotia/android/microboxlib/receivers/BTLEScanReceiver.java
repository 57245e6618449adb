/*
 * Handles batched Bluetooth LE scan results delivered by a PendingIntent, and either reports a
 * device for pairing or connects to the first known device. If the service is not running, it asks
 * the library to start it. The service reference stays null for the rest of the loop, so no
 * pairing message or connection comes from this broadcast. Otherwise results are walked in order
 * until an address matches a known device. Any exception, including a null library or a null
 * result list, is caught and logged.
 */
package it.elvotia.android.microboxlib.receivers;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.storage.Logger;

import java.util.ArrayList;

public class BTLEScanReceiver extends BroadcastReceiver {
    public BTLEScanReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("BTLEBroadcastRec", "Received scan result:" + intent + " ->" + intent.getExtras());
        intent.getExtras();
        if(intent.hasExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)) {
            ArrayList<ScanResult> scanResults = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
            try {
                MicroboxLibrary library = MicroboxLibrary.getInstance();
                MicroboxServiceV2 microboxService = library.getService();
                if (microboxService == null) {
                    library.startService();
                }
                for (ScanResult res : scanResults) {
                    String address = res.getDevice().getAddress();
                    //filtering of scan result for pairing
                    if(microboxService != null && microboxService.isPairing()) {
                        microboxService.sendMessageToListener(address);
                        break;
                    }
                    //Do not connect to devices not known, avoid to connect to everything around
                    if (library.getDeviceByAddress(address) == null) {
                        Logger.debug("BTLEBroadcastRec", "This device " + res.getDevice().getName() + " " + address + " is not known, waiting for others...");
                    } else {
                        if (microboxService != null) {
                            microboxService.connectToDeviceAfterScan(address);
                        }
                        // Breaks on the first known device even when no service is available, so
                        // later results in this batch are never examined.
                        break;
                    }
                }
            } catch (Throwable t) {
                Log.e("BTLEBroadcastRec", "Error in Bluetooth Receiver", t);
            }
        }
    }
}
