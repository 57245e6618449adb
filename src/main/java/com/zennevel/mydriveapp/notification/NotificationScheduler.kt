package com.zennevel.mydriveapp.notification

import com.zennevel.mydriveapp.schedule.WorkManagerWorkScheduler
import org.joda.time.DateTime

class NotificationScheduler(private val workScheduler: WorkManagerWorkScheduler) {
    /**
     * Replaces the subscription's queued notifications with one NotificationWorker per entry at
     * that entry's time. Each carries the subscription id and that entry's notification data.
     */
    fun scheduleChainedNotification(subscriptionId: String, notifications: List<Pair<DateTime, NotificationData>>) {
        workScheduler.cancelWork(subscriptionId)
        notifications.forEach {
            workScheduler.scheduleWork(NotificationWorker::class.java,
                    it.first,
                    30L,
                    NotificationWorker.workDataFor(subscriptionId, it.second))
        }
    }

    fun cancel(subscriptionId: String) {
        workScheduler.cancelAllWork(subscriptionId)
    }

}
