/*
 * Gives the date format string for the last-connected display, read through ConfigLoader under
 * contract.settings with the context supplied at construction, which must not be null.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Contract settings
 */
public class ContractSettings {
    private final Context context;

    public ContractSettings(final Context context) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getLastConnectedDateFormat() {
        return ConfigLoader.getString(context, "contract.settings.last_connected_date_format");
    }
}
