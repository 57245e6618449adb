package com.zennevel.mydriveapp.userprofile

import com.zennevel.drivekit.user.BluetoothTag
import com.zennevel.drivekit.user.User
import com.zennevel.sdk.DriveSdk

/**
 * Implementation to read [User]s from SDK core
 *
 * @constructor Create empty Telematics core user provider
 */
class TelematicsCoreUserProvider : UserProvider {

    /**
     * Each call reads from the SDK core afresh, and no list is kept here.
     */
    override fun allUsers(): List<User> = DriveSdk.getUsers()

    /**
     * Subscription id and tag pass to the SDK core unchanged.
     */
    override fun addOrUpdateBluetoothTag(subscriptionId: String, tag: BluetoothTag) {
        DriveSdk.setBluetoothTag(subscriptionId, tag)
    }
}
