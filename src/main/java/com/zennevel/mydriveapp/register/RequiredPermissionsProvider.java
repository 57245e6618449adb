/*
 * Builds the array of runtime permissions to request: fine location always, plus phone state when
 * PhonePermissionConfig says it is required.
 */
package com.zennevel.mydriveapp.register;

import java.util.ArrayList;
import java.util.List;

public class RequiredPermissionsProvider {

    private final PhonePermissionConfig config;

    public RequiredPermissionsProvider(PhonePermissionConfig config) {
        this.config = config;
    }

    String[] buildPermissionList() {
        List<String> items = new ArrayList<String>();

        items.add("android.permission.ACCESS_FINE_LOCATION");
        if (requiresPhonePermission()) {
            items.add("android.permission.READ_PHONE_STATE");
        }

        // For example, with phone permission required the result has two entries with location
        // first; otherwise it has only the location entry.
        return items.toArray(new String[items.size()]);
    }

    public boolean requiresPhonePermission() {
        return config.isPhonePermissionRequired();
    }
}
