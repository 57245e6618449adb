/*
 * Supplies the location-permission prompt texts from ConfigLoader keys under
 * request_permissions.translations. The info text is a template that formatRequestGpsInfo
 * completes with the app name passed in.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class RequestPermissionsTranslations {
    private final Context context;

    public RequestPermissionsTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getRequestGpsTitle() {

        return ConfigLoader.getString(context, "request_permissions.translations.request_gps_title");
    }

    public String formatRequestGpsInfo(String appName) {

        String result;

        result = ConfigLoader.getString(context, "request_permissions.translations.request_gps_info");
        // Every literal #{app_name} is replaced, so 'Allow #{app_name} to use GPS' with 'MyApp'
        // reads 'Allow MyApp to use GPS'. A null appName throws NullPointerException.
        result = result.replace("#{app_name}", appName);

        return result;
    }

    public String getRequestPermissionsButton() {

        return ConfigLoader.getString(context, "request_permissions.translations.request_permissions_button");
    }
}
