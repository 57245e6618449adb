/*
 * Groups four status checks (GPS, mobile data, phone battery and tag battery) so they run together
 * through StatusCheckGroup. createFull in DailyStatusChecker builds this group.
 */
package com.zennevel.mydriveapp.status;

import com.zennevel.mydriveapp.status.gps.GpsStatusProviderBase;
import com.zennevel.mydriveapp.status.mobiledata.MobileDataStatusChecker;
import com.zennevel.mydriveapp.status.phonebattery.PhoneBatteryChecker;
import com.zennevel.mydriveapp.status.tagbattery.TagBatteryStatusChecker;

class AllStatusChecks extends StatusCheckGroup {
    AllStatusChecks(GpsStatusProviderBase gpsCheck,
                    MobileDataStatusChecker dataCheck,
                    PhoneBatteryChecker phoneBatteryCheck,
                    TagBatteryStatusChecker tagBatteryCheck) {
        // The argument order sets the order in which the group subscribes to the checks. Results
        // are merged by flatMap, so they can arrive in a different order.
        super(gpsCheck, dataCheck, phoneBatteryCheck, tagBatteryCheck);
    }
}
