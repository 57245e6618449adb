package com.zennevel.mydriveapp.notification.scorefreeze

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import com.zennevel.mydriveapp.home.HomeActivity
import com.zennevel.mydriveapp.notification.channels.NotificationChannelCreator

/**
 * Posts a score-freeze notification on the policy-update channel; its tap opens Home with the
 * notification's action and subscription id, which Home's NotificationIntentHelper reads.
 */
class ScoreFreezeNotificationDisplayer(private val context: Context) {

    fun display(viewModel: ScoreFreezeNotificationViewModel) {
        val intent = Intent(context, HomeActivity::class.java)
                .putExtra("notification_action", viewModel.action)
                .putExtra("subscription_id", viewModel.subscriptionId)
        val contentIntent = PendingIntent.getActivity(context, viewModel.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, NotificationChannelCreator.CHANNEL_POLICY_UPDATE)
                .setSmallIcon(viewModel.iconRes)
                .setContentTitle(viewModel.title)
                .setContentText(viewModel.message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(viewModel.id, notification)
    }

    data class ScoreFreezeNotificationViewModel(val id: Int, val title: String, val message: String,
                                                val action: String, val iconRes: Int, val subscriptionId: String)
}
