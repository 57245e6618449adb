package com.zennevel.mydriveapp.notification.scorefreeze

import com.zennevel.sdk.TelematicsCore

class ScoreFreezeUserInfoProvider() {

    /**
     * False when there is no user, no token, or only a blank token.
     */
    fun isAuthenticated(subscriptionId: String): Boolean {
        return TelematicsCore.getUser(subscriptionId)?.accessToken?.isNotBlank() ?: false
    }

}
