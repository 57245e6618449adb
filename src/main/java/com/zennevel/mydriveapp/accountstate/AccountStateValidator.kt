package com.zennevel.mydriveapp.accountstate

import com.zennevel.sdk.DriveSdk
import rx.Single

/**
 * Asks the SDK whether its active subscription is suspended (a server command sets and clears it).
 */
class AccountStateValidator : AccountStateService {
    override fun isActiveAccountSuspended(): Single<Boolean> =
            DriveSdk.checkSuspended(DriveSdk.getSubscriptionId())
}
