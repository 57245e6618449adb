/*
 * Reads the selectable minimum battery levels from the app configuration through ConfigLoader,
 * giving the battery level dialog its choices.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public final class BatteryLevelSources {
    public static class ResourceBatteryLevels implements BatteryLevelProvider {
        private final Context context;

        public ResourceBatteryLevels(Context context) {
            this.context = context;
        }

        @Override
        public int[] getBatteryLevels() {
            // The key is looked up on every call and nothing is cached here.
            return ConfigLoader.getIntArray(context, "autostart.settings.min_battery_levels");
        }
    }
}
