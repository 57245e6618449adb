/*
 * Starts DataReceiverService only when DriveSdk reports it is both initialised and enabled;
 * otherwise it calls DriveSdk.stopTracking.
 */
package com.zennevel.mydriveapp.home

import android.content.Context
import com.zennevel.sdk.DriveSdk
import com.zennevel.telematics.services.DataReceiverService

class BackgroundServiceStarter(
    private val context: Context
) {


    fun start() {
        if(DriveSdk.isInitialised() && DriveSdk.isEnabled()) {
            DataReceiverService.start(context)
        } else {
            DriveSdk.stopTracking()
        }
    }
}
