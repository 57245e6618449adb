/*
 * Treats a subscription as authenticated only when DriveSdk returns a user whose authorization
 * token is non-null and not blank.
 */
package com.zennevel.mydriveapp.notification.scorefreeze

import com.zennevel.sdk.DriveSdk

class ScoreFreezeUserInfoProvider() {

    fun isAuthenticated(subscriptionId: String): Boolean {
        return DriveSdk.getUser(subscriptionId)?.authorizationToken?.isNotBlank() ?: false
    }

}
