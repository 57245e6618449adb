package com.zennevel.permission

import android.content.Context

/**
 * This service is used for general check of permissions
 */
interface PermissionCheckerService {
    val isLocationPermissionGranted: Boolean

    companion object {
        /**
         * Returns a new PermissionCheckerServiceImpl on each call; nothing is cached.
         */
        fun get(context: Context) : PermissionCheckerService =
            PermissionCheckerServiceImpl(context)
    }
}
