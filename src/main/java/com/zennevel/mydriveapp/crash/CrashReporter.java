/*
 * Contract for crash reporting: initialize first, then tag reports with a user identifier.
 */
package com.zennevel.mydriveapp.crash;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;

public interface CrashReporter {
    void initialize(MyDriveApplication context, boolean isDisabled);

    void setUserIdentifier(String sdkId);
}
