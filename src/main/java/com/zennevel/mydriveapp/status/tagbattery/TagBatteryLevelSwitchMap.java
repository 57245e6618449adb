/*
 * Holds a lookup array from TagBatteryLevel ordinal to a case number, filled once when the class
 * loads.
 */
package com.zennevel.mydriveapp.status.tagbattery;

import com.zennevel.battery.TagBatteryLevel;

/**
 * Maps each TagBatteryLevel ordinal to its switch case index.
 */
public final class TagBatteryLevelSwitchMap {
  /**
   * The array is sized to the enum's constant count. The four listed levels map to 1 through 4,
   * for example NORMAL's slot holds 3, and any other constant keeps the default 0.
   */
  public static final int[] $SwitchMap$com$zennevel$battery$TagBatteryLevel =
      new int[TagBatteryLevel.values().length];

  static {
    $SwitchMap$com$zennevel$battery$TagBatteryLevel[TagBatteryLevel.LOW.ordinal()] = 1;
    $SwitchMap$com$zennevel$battery$TagBatteryLevel[TagBatteryLevel.MEDIUM.ordinal()] = 2;
    $SwitchMap$com$zennevel$battery$TagBatteryLevel[TagBatteryLevel.NORMAL.ordinal()] = 3;
    $SwitchMap$com$zennevel$battery$TagBatteryLevel[TagBatteryLevel.HIGH.ordinal()] = 4;
  }
}
