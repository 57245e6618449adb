package com.zennevel.mydriveapp.sdkbridge

/**
 * The SDK's active user.
 */
interface TelematicsCoreUserDetails {
    val activeSubscriptionId: String
}
