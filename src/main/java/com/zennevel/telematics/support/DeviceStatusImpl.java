package com.zennevel.telematics.support;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import com.zennevel.network.ConnectivityChecker;
import com.zennevel.telematics.data.UserStore;

public class DeviceStatusImpl implements DeviceStatus {
    private final Context context;
    private final ConnectivityChecker connectivityChecker;

    public DeviceStatusImpl(Context context, ConnectivityChecker connectivityChecker) {
        this.context = context.getApplicationContext();
        this.connectivityChecker = connectivityChecker;
    }

    /** Without a connection, or while the server has deactivated the current user. */
    @Override
    public boolean isRestricted(UserStore userStore) {
        return !connectivityChecker.isConnected() || userStore.isDormant();
    }

    /** The battery's charge in percent, or -1 when the system does not tell it. */
    @Override
    public float getBatteryLevel() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1f : 100f * level / scale;
    }

    @Override
    public boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean isOnWifi() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
