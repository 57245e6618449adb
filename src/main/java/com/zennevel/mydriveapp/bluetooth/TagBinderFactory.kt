/*
 * Builds a TagBinder by initialising the MyDriveBluetoothManager singleton with the application
 * context, the provider's token and the environment name, then returning the binder that manager
 * holds.
 */
package com.zennevel.mydriveapp.bluetooth

import android.content.Context
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager
import com.zennevel.microboxautostart.bluetooth.TagBinder
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider

class TagBinderFactory(
    private val context: Context,
    private val deviceIdService: FirebaseTokenProvider,
    private val drivekitEnvironment: String
) {

    fun getTagBinder(): TagBinder {
        // Init runs before getTagBinder on every call, with the token fetched anew each time.
        MyDriveBluetoothManager.init(context.applicationContext, deviceIdService.getToken(), drivekitEnvironment)
        return MyDriveBluetoothManager.getTagBinder()
    }

}
