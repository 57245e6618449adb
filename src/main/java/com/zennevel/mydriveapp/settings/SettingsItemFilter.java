/*
 * Decides whether a settings list item is shown. It hides only the status-check item, and only
 * when that screen is disabled.
 */
package com.zennevel.mydriveapp.settings;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;

class SettingsItemFilter {
    private final Resources resources;
    private final SettingsSource settings;

    SettingsItemFilter(Resources resources, SettingsSource settings) {
        this.resources = resources;
        this.settings = settings;
    }

    /**
     * The id is compared with a value from an integer resource. Every other id is always visible.
     */
    boolean isItemVisible(int id) {
        if (id == resources.getInteger(R.integer.settings_fragment_layout_item_app_status_check)) {
            return settings.isStatusCheckScreenEnabled();
        }

        return true;
    }
}
