package it.elvotia.android.microboxlib.ota.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import it.elvotia.android.microboxlib.ota.codec.HexText;

import java.util.UUID;

/**
 * The GATT client of the box's bootloader, bound by OtaUpdater: it connects, writes the bootloader
 * commands and broadcasts the link's state and each answer (0x01, status, data length (2 bytes, low
 * first), data, checksum, 0x17) as the extras OtaUpdater reads for the command it sent last.
 */
public class OtaService extends Service {

    public static final String ACTION_OTA_STATUS = "com.example.bluetooth.le.ACTION_OTA_STATUS";
    public static final String ACTION_GATT_CONNECTED = "it.elvotia.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "it.elvotia.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "it.elvotia.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    static final String EXTRA = "it.elvotia.backgroundservices.EXTRA_";
    static final UUID OTA_SERVICE = UUID.fromString("00060000-f8ce-11e4-abf4-0002a5d5c51b");
    static final UUID OTA_CHARACTERISTIC = UUID.fromString("00060001-f8ce-11e4-abf4-0002a5d5c51b");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public class OtaBinder extends Binder {
        public OtaService getService() {
            return OtaService.this;
        }
    }

    public BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt gatt;
    private String deviceAddress;

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                g.close();
                sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            sendAnswer(c.getValue());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new OtaBinder();
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void connect(String address, String name) {
        deviceAddress = address;
        gatt = bluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, callback);
    }

    public void disconnect() {
        if (gatt != null)
            gatt.disconnect();
    }

    public BluetoothGattCharacteristic getOtaCharacteristic() {
        BluetoothGattService s = gatt == null ? null : gatt.getService(OTA_SERVICE);
        return s == null ? null : s.getCharacteristic(OTA_CHARACTERISTIC);
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic c, boolean enabled) {
        gatt.setCharacteristicNotification(c, enabled);
        BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
        if (d != null) {
            d.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(d);
        }
    }

    public void writeOtaCharacteristic(BluetoothGattCharacteristic c, byte[] packet) {
        c.setValue(packet);
        gatt.writeCharacteristic(c);
    }

    /** An answer of the bootloader, as the extras of the state (the command's number) OtaUpdater is in. */
    void sendAnswer(byte[] a) {
        Intent intent = new Intent(ACTION_OTA_STATUS);
        String status = String.format("%02x", a[1]);
        String state = HexText.getString(this, "PREF_BOOTLOADER_STATE");
        if (a[1] != 0)
            intent.putExtra(EXTRA + "ERROR_OTA", status);
        else if (state.equals("56"))
            intent.putExtra(EXTRA + "SILICON_ID", String.format("%02x%02x%02x%02x", a[7], a[6], a[5], a[4]))
                    .putExtra(EXTRA + "SILICON_REV", String.format("%02x", a[8]));
        else if (state.equals("50"))
            intent.putExtra(EXTRA + "START_ROW", String.valueOf((a[4] & 0xff) | (a[5] & 0xff) << 8))
                    .putExtra(EXTRA + "END_ROW", String.valueOf((a[6] & 0xff) | (a[7] & 0xff) << 8));
        else if (state.equals("55"))
            intent.putExtra(EXTRA + "SEND_DATA_ROW_STATUS", status);
        else if (state.equals("57"))
            intent.putExtra(EXTRA + "PROGRAM_ROW_STATUS", status);
        else if (state.equals("58"))
            intent.putExtra(EXTRA + "VERIFY_ROW_STATUS", status).putExtra(EXTRA + "VERIFY_ROW_CHECKSUM", String.format("%02x", a[4]));
        else if (state.equals("49"))
            intent.putExtra(EXTRA + "VERIFY_CHECKSUM_STATUS", String.format("%02x", a[4]));
        else if (state.equals("59"))
            intent.putExtra(EXTRA + "VERIFY_EXIT_BOOTLOADER", status);
        sendBroadcast(intent);
    }
}
