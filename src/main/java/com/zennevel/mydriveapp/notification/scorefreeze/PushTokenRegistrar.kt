package com.zennevel.mydriveapp.notification.scorefreeze

import android.content.Context
import com.mydrive.axa.drivesave.R
import com.zennevel.config.ApplicationSettings
import com.zennevel.mydriveapp.notification.NotificationData
import com.zennevel.mydriveapp.notification.NotificationScheduler
import com.zennevel.mydriveapp.notification.NotificationType
import com.zennevel.mydriveapp.schedule.WorkManagerWorkScheduler
import com.zennevel.telematics.subscription.Subscription
import rx.Subscription as RxSubscription

/**
 * Schedules the score-freeze notifications of every subscription: each notification the config
 * names ("application.settings.score_freeze_notifications") is shown its number of days before
 * the subscription's end; dates already past are left out. unregister drops those of one
 * subscription.
 */
class PushTokenRegistrar(context: Context, private val applicationSettings: ApplicationSettings) {

    private val configProvider = ScoreFreezeNotificationConfigProvider(context)
    private val subscriptions = ScoreFreezeTelematicsCoreService()
    private val scheduler = NotificationScheduler(WorkManagerWorkScheduler(context))

    fun register(): RxSubscription =
            subscriptions.allSubscriptionsObservable().first().subscribe({ it.forEach(this::schedule) }, { })

    fun unregister(subscriptionId: String) {
        scheduler.cancel(subscriptionId)
    }

    private fun schedule(subscription: Subscription) {
        val notifications = applicationSettings.getScoreFreezeNotifications().mapIndexed { index, key ->
            Pair(subscription.endDate.minusDays(configProvider.getNumberOfDays(key)),
                    NotificationData(NotificationType.values().size + index, configProvider.getTitle(key),
                            configProvider.getMessage(key), configProvider.getAction(key), R.drawable.notification_icon))
        }.filter { it.first.isAfterNow }
        scheduler.scheduleChainedNotification(subscription.subscriptionId, notifications)
    }
}
