/*
 * Immutable battery result holding the current level, the minimum it was compared with, and
 * whether it passed, which isOk reports. Instances come only from the two factories. Equality and
 * hash use the two levels, which lets the monitor's distinctUntilChanged drop a repeat of the same
 * reading with the same threshold.
 */
package com.zennevel.mydriveapp.status.phonebattery;

import com.zennevel.mydriveapp.status.StatusCheck;

final class BatteryLevelResult implements StatusCheck.StatusResult {
    static BatteryLevelResult aboveMinimum(int batteryCurrentLevel, int batteryMinimumLevel) {
        return new BatteryLevelResult(batteryCurrentLevel, batteryMinimumLevel, true);
    }

    static BatteryLevelResult belowMinimum(int batteryCurrentLevel, int batteryMinimumLevel) {
        return new BatteryLevelResult(batteryCurrentLevel, batteryMinimumLevel, false);
    }

    private final int currentLevel;
    private final int minimumLevel;
    /**
     * True for aboveMinimum and false for belowMinimum. It is the pass flag, not a connection
     * state.
     */
    private final boolean connected;

    private BatteryLevelResult(int currentLevel, int minimumLevel, boolean connected) {
        this.currentLevel = currentLevel;
        this.minimumLevel = minimumLevel;
        this.connected = connected;
    }

    @Override
    public boolean isOk() {
        return connected;
    }

    int getCurrentLevel() {
        return currentLevel;
    }

    int getMinimumLevel() {
        return minimumLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BatteryLevelResult that = (BatteryLevelResult) o;

        // The pass flag is left out, so two results are equal whenever both levels match.
        return currentLevel == that.currentLevel && minimumLevel == that.minimumLevel;
    }

    @Override
    public int hashCode() {
        int result = currentLevel;
        // For a current level of 50 and a minimum of 20, this gives 31*50+20 = 1570.
        result = 31 * result + minimumLevel;
        return result;
    }

    @Override
    public String toString() {
        return "PhoneBatteryResult{" +
                "batteryCurrentLevel=" + currentLevel +
                ", batteryMinimumLevel=" + minimumLevel +
                '}';
    }
}
