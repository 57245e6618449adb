/*
 * Supplies the battery levels offered when choosing a minimum.
 */
package com.zennevel.mydriveapp.settings;

public interface BatteryLevelProvider {
    int[] getBatteryLevels();
}
