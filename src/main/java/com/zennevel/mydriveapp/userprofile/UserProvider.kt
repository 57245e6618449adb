/*
 * Lists users and adds or updates a Bluetooth tag on a given subscription.
 */
package com.zennevel.mydriveapp.userprofile

import com.zennevel.drivekit.user.BluetoothTag
import com.zennevel.drivekit.user.User

interface UserProvider {
    fun allUsers(): List<User>
    fun addOrUpdateBluetoothTag(subscriptionId: String, tag: BluetoothTag)
}
