/*
 * Builds a NotificationChannelCreator from a Context by constructing each of its dependencies and
 * fetching the NotificationManager system service. The private constructor leaves the companion
 * function as the way to obtain a creator. ChannelFactory supplies the channel objects that the
 * creator registers.
 */
package com.zennevel.mydriveapp.notification.channels

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.zennevel.config.ApplicationSettings
import com.zennevel.config.ApplicationTranslations
import com.zennevel.mydriveapp.milestones.Milestones
import com.zennevel.mydriveapp.utils.DeviceOSVersionProvider

class NotificationChannelCreatorFactory private constructor() {

    companion object {
        @JvmStatic
        fun getNotificationChannelCreator(context: Context): NotificationChannelCreator {
            val applicationSettings = ApplicationSettings(context)
            val applicationTranslations = ApplicationTranslations(context)
            val milestonesSettings = Milestones.MilestoneSettings(context)
            val channelFactory = ChannelFactory()
            val deviceOSVersionProvider = DeviceOSVersionProvider()
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            return NotificationChannelCreator(deviceOSVersionProvider, applicationSettings, applicationTranslations, milestonesSettings, channelFactory, notificationManager)
        }

    }

    class ChannelFactory {
        @TargetApi(Build.VERSION_CODES.O)
        fun getChannel(id: String, name: String): NotificationChannel {
            // Every channel gets low importance with lights and vibration on; Android keeps these
            // settings from the first creation of an id, so later edits here do not reach channels
            // that already exist.
            val channel = NotificationChannel(id,
                    name,
                    NotificationManager.IMPORTANCE_LOW)
            channel.enableLights(true)
            channel.enableVibration(true)
            return channel
        }
    }
}
