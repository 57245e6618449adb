package com.zennevel.microboxautostart.bluetooth

import com.zennevel.connection.ConnectionApi

/** The tag as the app's services see it: the app's ConnectionApi, which MyDriveBluetoothManager hands out. */
typealias TagBinder = ConnectionApi
