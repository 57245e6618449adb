/*
 * Compares the version code stored through AnalyticsInitializer with a minimum taken from
 * resources, and records the current code.
 */
package com.zennevel.mydriveapp.update

import android.content.Context
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.utils.AnalyticsInitializer

class VersionOutDatedProvider(private val context: Context) {

    fun isOutdated(): Boolean = AnalyticsInitializer.isStoredVersionOlderThan(context, context.resources.getInteger(R.integer.min_version_to_handle_update))

    fun updateVersionCode() {
        // Writes only when the stored code is not already current, so repeated calls leave storage
        // unchanged.
        if(AnalyticsInitializer.isVersionCodeUpToDate(context).not()) {
            AnalyticsInitializer.storeCurrentVersionCode(context)
        }

    }
}
