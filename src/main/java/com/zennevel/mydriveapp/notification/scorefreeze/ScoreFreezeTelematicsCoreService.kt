/*
 * Wraps DriveSdk so callers get the subscription list as an RxJava 1 Observable through an
 * instance they can inject.
 */
package com.zennevel.mydriveapp.notification.scorefreeze

import com.zennevel.sdk.DriveSdk
import com.zennevel.telematics.subscription.Subscription
import rx.Observable

class ScoreFreezeTelematicsCoreService() {

    fun allSubscriptionsObservable(): Observable<List<Subscription>> {
        return DriveSdk.getSubscriptions()
    }

}
