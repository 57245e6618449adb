/*
 * Reports whether the device runs Android Oreo (API 26) or newer.
 */
package com.zennevel.mydriveapp.utils

import android.os.Build

class DeviceOSVersionProvider {
    fun versionIsOreoAndAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
