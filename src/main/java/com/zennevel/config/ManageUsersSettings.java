/*
 * Reads the manage-users screen's date format setting through ConfigLoader. It is fetched again on
 * each call, using the Context that the constructor checked to be non-null.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ManageUsersSettings {
    private final Context context;

    public ManageUsersSettings(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getLastConnectedDateFormat() {

        return ConfigLoader.getString(context, "manage_users.settings.last_connected_date_format");
    }
}
