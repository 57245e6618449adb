/*
 * Shows one queued notification for a subscription when WorkManager runs it. workDataFor packs the
 * subscription id and notification fields into the worker's input Data under fixed keys. doWork
 * reads the same keys back, checks the subscription with the user info provider and the
 * suppression check, then builds a view model and hands it to the displayer.
 */
package com.zennevel.mydriveapp.notification

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zennevel.mydriveapp.notification.scorefreeze.ScoreFreezeNotificationDisplayer
import com.zennevel.mydriveapp.notification.scorefreeze.ScoreFreezeUserInfoProvider
import com.zennevel.mydriveapp.status.NetworkAvailabilityCheck

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val userInfoProvider = ScoreFreezeUserInfoProvider()
    private val drivingStatusService = NetworkAvailabilityCheck()

    override fun doWork(): Result {
        // The !! throws if the input has no subscription_id key; workDataFor always writes this
        // key.
        val subscriptionId = inputData.getString("subscription_id")!!
        val context = applicationContext
        val notificationDisplayer = ScoreFreezeNotificationDisplayer(context)

        // There are three outcomes: if the subscription is not authenticated, the work fails and
        // nothing is shown; if it is authenticated but suppressed, WorkManager is asked to retry
        // later; otherwise the notification is shown and the work succeeds.
        return if (userInfoProvider.isAuthenticated(subscriptionId)) {
            if (drivingStatusService.isSuppressed()) {
                Result.retry()
            } else {
                val data = inputData
                notificationDisplayer.display(notificationDisplayerViewModel(subscriptionId, data))
                Result.success()
            }
        } else {
            Result.failure()
        }
    }

    private fun notificationDisplayerViewModel(subscriptionId: String, data: Data): ScoreFreezeNotificationDisplayer.ScoreFreezeNotificationViewModel {
        // Missing int keys fall back to -1, but missing string keys throw through !!, so these key
        // names must stay the same as those written in workDataFor.
        val id = data.getInt("id", -1)
        val title = data.getString("title")!!
        val message = data.getString("message")!!
        val action = data.getString("action")!!
        val iconRes = data.getInt("icon_res", -1)
        return ScoreFreezeNotificationDisplayer.ScoreFreezeNotificationViewModel(id, title, message, action, iconRes, subscriptionId)
    }

    companion object {
        fun workDataFor(subscriptionId: String, notificationData: NotificationData): Data =
                workDataOf(
                        "subscription_id" to subscriptionId,
                        "id" to notificationData.id,
                        "title" to notificationData.title,
                        "message" to notificationData.message,
                        "action" to notificationData.action,
                        "icon_res" to notificationData.iconRes
                )
    }

}
