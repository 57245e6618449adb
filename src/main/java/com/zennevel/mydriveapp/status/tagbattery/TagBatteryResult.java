/*
 * An immutable status result for a tag battery reading, holding the level, the time of the reading
 * and a charging flag. Instances are created through the two factory methods and compared by
 * value.
 */
package com.zennevel.mydriveapp.status.tagbattery;

import com.zennevel.battery.TagBatteryLevel;
import com.zennevel.mydriveapp.status.StatusCheck;

import org.joda.time.DateTime;

final class TagBatteryResult implements StatusCheck.StatusResult {
  private final TagBatteryLevel batteryLevel;
  private final DateTime lastCheckedTime;
  private final boolean charging;

  static StatusCheck.StatusResult ofCharging(TagBatteryLevel level, DateTime time) {
    return new TagBatteryResult(level, time, true);
  }

  static StatusCheck.StatusResult ofNotCharging(TagBatteryLevel level, DateTime time) {
    return new TagBatteryResult(level, time, false);
  }

  TagBatteryResult(TagBatteryLevel batteryLevel, DateTime lastCheckedTime, boolean charging) {
    this.batteryLevel = batteryLevel;
    this.lastCheckedTime = lastCheckedTime;
    this.charging = charging;
  }

  /**
   * The result counts as OK exactly when charging is true. The battery level plays no part, so a
   * LOW level while charging is still OK.
   */
  @Override
  public boolean isOk() {
    return charging;
  }

  TagBatteryLevel getBatteryLevel() {
    return batteryLevel;
  }

  DateTime getLastCheckedTime() {
    return lastCheckedTime;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TagBatteryResult other = (TagBatteryResult) o;

    // Levels are enum constants, so == is enough to compare them. lastCheckedTime is dereferenced
    // directly, so this instance needs a non-null time.
    return batteryLevel == other.batteryLevel
        && lastCheckedTime.equals(other.lastCheckedTime)
        && charging == other.isOk();
  }

  @Override public int hashCode() {
    // Mixes level and time with the usual 31 multiplier. Charging is left out, but equal objects
    // still hash alike because equals checks these fields too.
    int result = batteryLevel.hashCode();
    result = 31 * result + lastCheckedTime.hashCode();
    return result;
  }

  @Override public String toString() {
    return "TagBatteryResult{"
        + "tagBatteryLevel="
        + batteryLevel
        + ", lastCheckedTime="
        + lastCheckedTime
        + '}';
  }
}
