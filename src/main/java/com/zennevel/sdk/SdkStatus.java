package com.zennevel.sdk;

/**
 * Result of DriveSdk.initialize: RE_REGISTRATION_REQUIRED when the stored data could not be kept
 * and the user has to register again.
 */
public enum SdkStatus {
    SUCCESS,
    RE_REGISTRATION_REQUIRED
}
