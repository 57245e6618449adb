package it.elvotia.android.microboxlib.ota.codec;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import it.elvotia.android.microboxlib.ota.service.OtaService;

/** The firmware update's state, kept in the library's preferences, and the broadcasts it follows. */
public class HexText {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pref_file", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** The bootloader's answers, bonding and the link's state. */
    public static IntentFilter makeUpdateIntentFilter() {
        IntentFilter filter = makeGattIntentFilter();
        filter.addAction(OtaService.ACTION_OTA_STATUS);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        return filter;
    }

    public static IntentFilter makeGattIntentFilter() {
        IntentFilter filter = new IntentFilter(OtaService.ACTION_GATT_CONNECTED);
        filter.addAction(OtaService.ACTION_GATT_DISCONNECTED);
        filter.addAction(OtaService.ACTION_GATT_SERVICES_DISCOVERED);
        return filter;
    }
}
