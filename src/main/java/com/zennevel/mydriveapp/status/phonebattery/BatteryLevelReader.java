/*
 * Reads the current battery charge as a whole percentage from the last battery-changed broadcast.
 */
package com.zennevel.mydriveapp.status.phonebattery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryLevelReader {

    private final Context context;

    public BatteryLevelReader(Context context) {
        this.context = context;
    }

    public int getBatteryLevel() {
        // A null receiver returns the last sticky battery broadcast without registering anything
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int percent = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // The level is divided by the scale as a float, multiplied by 100 and truncated toward
        // zero. For example, level 3 of scale 4 gives 75, and level 2 of scale 3 gives 66.
        return (int) ((percent / (float) scale) * 100f);
    }
}
