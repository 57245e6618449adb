/*
 * Produces the tag battery status by pairing the battery level with the time it was last checked,
 * both fetched from TagBatteryLevelService. The pair is turned into one TagBatteryResult and
 * emitted as an Observable.
 */
package com.zennevel.mydriveapp.status.tagbattery

import com.zennevel.battery.TagBatteryLevel
import com.zennevel.mydriveapp.status.StatusCheck
import org.joda.time.DateTime
import rx.Observable
import rx.Single
import rx.functions.Func2

class TagBatteryStatusChecker(private val tagBatteryLevelService: TagBatteryLevelService) : StatusCheck {


    override fun runCheck(): Observable<StatusCheck.StatusResult> {
        // zip emits only after both Singles succeed, and calls the combiner once; an error from
        // either source is emitted instead of a result.
        return Single.zip<TagBatteryLevel, DateTime, StatusCheck.StatusResult>(
            tagBatteryLevelService.batteryLevel,
            tagBatteryLevelService.lastCheckedTime(),
            Func2(this::getEvaluatedTagBatteryResult)).toObservable()
    }

    private fun getEvaluatedTagBatteryResult(batteryLevel: TagBatteryLevel, lastCheckedTime: DateTime): StatusCheck.StatusResult {
        // Only LOW maps to ofNotCharging; any other level maps to ofCharging.
        return if (isLow(batteryLevel)) {
            TagBatteryResult.ofNotCharging(batteryLevel, lastCheckedTime)
        } else {
            TagBatteryResult.ofCharging(batteryLevel, lastCheckedTime)
        }
    }




    private fun isLow(batteryLevel: TagBatteryLevel): Boolean {
        return batteryLevel == TagBatteryLevel.LOW
    }
}
