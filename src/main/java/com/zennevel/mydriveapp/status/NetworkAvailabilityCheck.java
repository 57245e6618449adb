/*
 * Suppresses status alerts whenever the drive SDK reports the connection as invalid.
 */
package com.zennevel.mydriveapp.status;

import com.zennevel.sdk.DriveSdk;

public class NetworkAvailabilityCheck implements SuppressionCheck {

    @Override
    public boolean isSuppressed() {
        return DriveSdk.isConnectionInvalid();
    }
}
