package com.zennevel.telematics.atr.geofence

import com.zennevel.sdk.SdkEvent as CombinedData

/**
 * Stateless check: any other event type returns false, and location is not inspected.
 */
object GeofenceProcessor {
    // 3003 is the event type reported when the device has left a geofence
    @JvmStatic
    fun haveMoved(combinedData: CombinedData): Boolean = combinedData.eventType == 3003
}
