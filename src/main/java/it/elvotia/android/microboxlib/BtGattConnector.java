/*
 * Opens GATT connections to remote devices by address, with every connection reporting to the one
 * callback given at construction. connect looks the device up on the system adapter and posts the
 * connectGatt call to the main looper after a 2000 ms delay. queueDevice wraps each new address in
 * a ConnectTask, which simply calls connect, and records the address so the same one is queued at
 * most once. The gatt field holds the most recently created connection.
 */
package it.elvotia.android.microboxlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.elvotia.android.microboxlib.storage.Logger;

import java.util.ArrayList;
import java.util.UUID;

class BtGattConnector {


    private Context context;
    private Handler handler;
    private BluetoothAdapter adapter;
    private BluetoothGattCallback gattCallback;
    private BluetoothGatt gatt;
    /**
     * Tasks are appended in the order their addresses were queued.
     */
    private ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();
    /**
     * Addresses are only ever added here, so once queued, an address is refused by every later
     * queueDevice call.
     */
    ArrayList<String> queuedAddresses = new ArrayList<String>();
    private static final UUID uuidDeviceInfoService = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFirmwareRevision = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidSoftwareRevision = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidSerialNumber = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidServiceFb10 = UUID.fromString("0000fb10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidServiceFb12 = UUID.fromString("0000fb12-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidServiceFc10 = UUID.fromString("0000FC10-0000-1000-8000-00805F9B34FB");

    /**
     * The connections go to the given callback; the adapter is the system's and attempts run on
     * the main thread, as GattConnector's do.
     */
    BtGattConnector(Context context, BluetoothGattCallback gattCallback)
    {
        this.context = context;
        this.gattCallback = gattCallback;
        // getAdapter can return null on hardware without Bluetooth, which connect checks before
        // use.
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean connect(String address)
    {
        if (adapter == null || address == null)
        {
            Logger.warn("BtScannerDetect", "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address rather than
        // returning null.
        final BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null)
        {
            Logger.warn("BtScannerDetect", "Device not found.  Unable to connect.");
            return false;
        }
        // Connects directly to the device (autoConnect false) after a short delay.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Logger.debug("BtScannerDetect", "Trying to create a new connection.");
                // A direct connection (autoConnect false) that replaces whatever gatt held before,
                // so only the last attempt stays referenced.
                gatt = device.connectGatt(context, false, gattCallback);
            }
        }, 2000);
        // True means only that the attempt was scheduled; the actual outcome arrives later through
        // gattCallback.
        return true;
    }

    private void enqueueTask(Runnable task)
    {
        pendingTasks.add(task);
    }

    public void queueDevice(String address)
    {
        // Null addresses and addresses already queued are both ignored, so the same address never
        // gets two tasks.
        if (address != null && queuedAddresses.contains(address) == false)
        {
            enqueueTask(new ConnectTask(address));
            queuedAddresses.add(address);
        }
    }

    public class ConnectTask implements Runnable
    {

        String address = "";

        public ConnectTask(String address)
        {
            this.address = address;
        }

        @Override
        public void run() {
            connect(address);
        }
    }


}
