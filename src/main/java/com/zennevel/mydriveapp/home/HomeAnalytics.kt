/*
 * Forwards start and stop to the analytics receiver, passing the home activity as a
 * MyDriveActivity.
 */
package com.zennevel.mydriveapp.home

import com.zennevel.mydriveapp.analytics.AnalyticsManager as DataAnalyticsReceiver
import com.zennevel.mydriveapp.mydriveclasses.BaseAppCompatActivity as MyDriveActivity

class HomeAnalytics(
    private val dataAnalyticsReceiver: DataAnalyticsReceiver,
    activity: HomeActivity
) {
    /**
     * A HomeActivity that is not a MyDriveActivity throws ClassCastException here, at
     * construction.
     */
    private val activity = activity as MyDriveActivity

    fun start() {
        dataAnalyticsReceiver.onStart(this.activity)
    }

    fun stop() {
        dataAnalyticsReceiver.onStop(this.activity)
    }
}
