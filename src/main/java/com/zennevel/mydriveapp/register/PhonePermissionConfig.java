/*
 * Reads from a boolean app resource whether phone-state permission is required;
 * RequiredPermissionsProvider consults it when building its permission list.
 */
package com.zennevel.mydriveapp.register;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;

public class PhonePermissionConfig {

    private final Resources resources;

    public PhonePermissionConfig(Resources resources) {
        super();
        this.resources = resources;
    }

    boolean isPhonePermissionRequired() {
        return resources.getBoolean(R.bool.require_phone_permission);
    }
}
