/*
 * Checks the battery on demand against the stored minimum. Each subscription reads the threshold
 * and the current percentage, then emits one result that carries both.
 */
package com.zennevel.mydriveapp.status.phonebattery;

import com.zennevel.mydriveapp.status.DailyCheckStore;
import com.zennevel.mydriveapp.status.StatusCheck;

import rx.Observable;

public class PhoneBatteryChecker implements StatusCheck {
    private final BatteryLevelReader batteryReader;
    private final DailyCheckStore thresholdProvider;

    public PhoneBatteryChecker(BatteryLevelReader batteryReader, DailyCheckStore thresholdProvider) {
        this.batteryReader = batteryReader;
        this.thresholdProvider = thresholdProvider;
    }

    @Override
    public Observable<StatusResult> runCheck() {
        // The read is deferred to subscription time, so a threshold saved just before subscribing
        // is picked up.
        return Observable.defer(() -> {
            int minimumLevel = thresholdProvider.getMinBatteryLevel();
            int currentLevel = batteryReader.getBatteryLevel();
            // A level equal to the minimum fails. With a minimum of 20, level 20 is belowMinimum
            // and level 21 is aboveMinimum.
            if (currentLevel <= minimumLevel) return Observable.just(BatteryLevelResult.belowMinimum(currentLevel,
                    minimumLevel));
            else return Observable.just(BatteryLevelResult.aboveMinimum(currentLevel, minimumLevel));
        });
    }
}
