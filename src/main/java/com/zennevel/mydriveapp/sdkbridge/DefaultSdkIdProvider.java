/*
 * Supplies the SDK identifier by reading DriveSdk's static accessor on each call.
 */
package com.zennevel.mydriveapp.sdkbridge;

import com.zennevel.sdk.DriveSdk;

public class DefaultSdkIdProvider implements SdkIdProvider {
    @Override
    public String getSdkId() {
        return DriveSdk.getSdkId();
    }
}
