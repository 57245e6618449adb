/*
 * Answers the two visibility questions for the home menu. Sharing is read from a boolean resource,
 * and whether the emergency action is enabled comes from the injected flag.
 */
package com.zennevel.mydriveapp.home;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.emergency.EmergencyFeatures;
import com.zennevel.mydriveapp.emergency.EmergencyVisibility;

public class EmergencyHelper {
    private final Context context;
    private final EmergencyVisibility emergencyChecker;

    EmergencyHelper(
            final Context context,
            final EmergencyFeatures.SettingsEmergencyFlag emergencyChecker) {
        this.context = context;
        this.emergencyChecker = emergencyChecker;
    }

    boolean hasShare() {
        // Looked up from resources on every call, so the result follows the app's resource
        // configuration.
        return context.getResources().getBoolean(R.bool.has_share);
    }

    boolean isEmergencyEnabled() {
        return emergencyChecker.isEnabled();
    }
}
