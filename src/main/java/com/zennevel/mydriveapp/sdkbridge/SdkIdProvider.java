/*
 * One-method source of the SDK identifier, read from DriveSdk by DefaultSdkIdProvider.
 */
package com.zennevel.mydriveapp.sdkbridge;

public interface SdkIdProvider {
    String getSdkId();
}
