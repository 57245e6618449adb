/*
 * Decides whether the emergency contact screen is available by reading a boolean setting through
 * ConfigLoader. The setting is read on every isEnabled call, so a changed setting takes effect on
 * the next call.
 */
package com.zennevel.mydriveapp.emergency;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class EmergencyFeatures {

    public static class SettingsEmergencyFlag implements EmergencyVisibility {

        private final Context context;

        public SettingsEmergencyFlag(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled() {
            return ConfigLoader.getBoolean(context, "application.settings.shows_emergency_contact_screen");
        }
    }
}
