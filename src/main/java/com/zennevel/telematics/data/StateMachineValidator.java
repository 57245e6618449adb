package com.zennevel.telematics.data;

import com.zennevel.sdk.SdkEvent;

/**
 * Checks the stationary state (10005) against the last payload: it cannot be trusted when no fix
 * has arrived, GPS is off, or the current user is suspended.
 */
public final class StateMachineValidator {

    private StateMachineValidator() {
    }

    public static boolean isInvalid(SdkEvent event, SettingsStore settings, UserStore userStore) {
        String subscriptionId = userStore.getSubscriptionId();
        return event.getLocation() == null
                || !event.isGpsEnabled()
                || (subscriptionId != null && userStore.isSuspended(subscriptionId));
    }
}
