/*
 * Collects a snapshot of device state for trip trigger decisions. It gathers the Bluetooth status,
 * network state as a text label, battery level, whether the active user has any paired Bluetooth
 * tags, and the first tag's battery level as text. Each of the two tag lookups fetches the active
 * subscription's user from TelematicsCore separately.
 */
package com.zennevel.telematics.data

import com.zennevel.sdk.TelematicsCore
import com.zennevel.telematics.utils.SystemStatus
import com.zennevel.telematics.utils.SystemStatusProvider

internal class TripTriggerData {

    fun getTripTriggerConditions(systemStatus: SystemStatus? = TelematicsCore.getSystemStatus()): TripConditions {
        val tagConnected = isTagConnected()
        // The status must be a non-null SystemStatusProvider; any other value, including null,
        // makes this cast throw. The later calls rely on the cast's smart typing.
        val bluetoothState = (systemStatus as SystemStatusProvider).bluetoothStatus
        val networkState = if (systemStatus.isNetworkEnabled()) CONNECTED else NOT_CONNECTED
        val batteryLevel = systemStatus.batteryLevel
        val tagConnectedStatus = getTagConnectedStatus(tagConnected)

        return TripConditions(bluetoothState, networkState, tagConnected, batteryLevel, tagConnectedStatus)
    }

    private fun isTagConnected(): Boolean {
        val user = TelematicsCore.getUser(TelematicsCore.getActiveSubscriptionId())
        val tags = user.bluetoothTags
        return tags.isNotEmpty()
    }

    // Battery level of the first paired tag, or a placeholder text when no tag is paired
    private fun getTagConnectedStatus(isTagConnected: Boolean) =
        if (isTagConnected) TelematicsCore.getUser(TelematicsCore.getActiveSubscriptionId()).bluetoothTags[0].batteryLevel.toString()
        else NO_TAG_CONNECTED

    companion object {
        const val CONNECTED = "connected"
        const val NOT_CONNECTED = "not connected"
        const val NO_TAG_CONNECTED = "no tag connected"
    }
}
