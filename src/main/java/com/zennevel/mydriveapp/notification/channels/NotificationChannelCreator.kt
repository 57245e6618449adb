/*
 * Registers the app's notification channels with the system NotificationManager on Oreo and above.
 * initNotificationChannels is the single entry point. It always creates the recorder and uploader
 * channels, and creates the status and policy-update channels only when settings enable them. Each
 * channel's name comes from the translations, and each channel object is built by the injected
 * ChannelFactory before it is passed to the manager.
 */
package com.zennevel.mydriveapp.notification.channels

import android.annotation.TargetApi
import android.app.NotificationManager
import android.os.Build
import com.zennevel.config.ApplicationSettings
import com.zennevel.config.ApplicationTranslations
import com.zennevel.mydriveapp.milestones.Milestones.MilestoneSettings
import com.zennevel.mydriveapp.utils.DeviceOSVersionProvider

class NotificationChannelCreator(private val deviceOSVersionProvider: DeviceOSVersionProvider,
            private val applicationSettings: ApplicationSettings,
            private val applicationTranslations: ApplicationTranslations,
            private val milestonesSettings: MilestoneSettings,
            private val channelFactory: NotificationChannelCreatorFactory.ChannelFactory,
            private val notificationManager: NotificationManager) {

    fun initNotificationChannels() {
        // Below Oreo nothing is created, so the Oreo-only createChannel path is never reached on
        // older devices.
        if (deviceOSVersionProvider.versionIsOreoAndAbove()) {
            createNotificationChannelForRecorder()
            createNotificationChannelForUploader()
            createNotificationChannelForStatus()
            createNotificationChannelForPolicyUpdates()
        }
    }

    private fun createNotificationChannelForRecorder() {
        val name = applicationTranslations.getNotificationChannelRecorder()
        createChannel(CHANNEL_TRIP_RECORDER, name)
    }

    private fun createNotificationChannelForUploader() {
        val name = applicationTranslations.getNotificationChannelUploader()
        createChannel(CHANNEL_TRIP_UPLOADER, name)
    }

    private fun createNotificationChannelForStatus() {
        if (applicationSettings.isStatusCheckNotifications()) {
            val name = applicationTranslations.getNotificationChannelStatus()
            createChannel(CHANNEL_TRIP_RECORDING_STATUS, name)
        }
    }

    private fun createNotificationChannelForPolicyUpdates() {
        val scoreFreezeNotifications = applicationSettings.getScoreFreezeNotifications()
        // The policy-update channel is created if either feature can post to it, meaning any
        // score-freeze notification is configured or milestones are enabled; with an empty list
        // and milestones off it is skipped.
        if (scoreFreezeNotifications.isNotEmpty() || milestonesSettings.isEnabled()) {
            val name = applicationTranslations.getNotificationChannelPolicyUpdate()
            createChannel(CHANNEL_POLICY_UPDATE, name)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(notificationChannelId: String, notificationChannelName: String) {
        val channel = channelFactory.getChannel(notificationChannelId, notificationChannelName)
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        /**
         * These ids are the keys the channels are registered under; changing one creates a new
         * channel on the device instead of renaming the existing one.
         */
        const val CHANNEL_TRIP_RECORDER = "channel_trip_recorder"
        const val CHANNEL_TRIP_UPLOADER = "channel_trip_uploader"
        const val CHANNEL_TRIP_RECORDING_STATUS = "channel_trip_recording_status"
        const val CHANNEL_POLICY_UPDATE = "channel_policy_update"
    }
}
