/*
 * Writes a DeviceOSVersionProvider directly into a MicroboxActivity's provider field from outside
 * the activity.
 */
package com.zennevel.mydriveapp.bluetooth.microbox;

import com.zennevel.mydriveapp.utils.DeviceOSVersionProvider;

public final class ProfileAssigner {

    public static void assignStatusSource(MicroboxActivity activity, DeviceOSVersionProvider provider) {
        activity.provider = provider;
    }

}
