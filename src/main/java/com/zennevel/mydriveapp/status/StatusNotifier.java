/*
 * Posts the status-check alert. onClick builds a notification with translated title and text and a
 * large alert icon. Tapping it opens StatusActivity. The notification is posted under the fixed
 * STATUS_CHECK id, so a newer alert replaces an older one instead of stacking.
 */
package com.zennevel.mydriveapp.status;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ApplicationTranslations;
import com.zennevel.mydriveapp.notification.NotificationType;

public class StatusNotifier implements StatusListener {
    private final Context context;
    private final ApplicationTranslations statusInfo;
    /**
     * Looked up once in the constructor and reused for every alert.
     */
    private final NotificationManager notificationManager;

    public StatusNotifier(Context context, ApplicationTranslations statusInfo) {
        this.context = context;
        this.statusInfo = statusInfo;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onClick() {
        // Uses the channel_trip_recording_status channel. On Android versions with notification
        // channels, that channel has to exist for the notification to be shown.
        Notification notification = new NotificationCompat.Builder(context, "channel_trip_recording_status")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(statusInfo.getNotificationStatusTitle())
                .setContentText(statusInfo.getNotificationStatusText())
                .setLargeIcon(createLargeIcon())
                .setContentIntent(createContentIntent())
                .setAutoCancel(true)
                .build();

        notificationManager.notify(NotificationType.STATUS_CHECK.getId(), notification);
    }

    private Bitmap createLargeIcon() {
        // The bitmap is decoded again from resources for every notification posted.
        return BitmapFactory.decodeResource(
                context.getResources(),
                R.drawable.ico_notification_status_check_alert);
    }

    private PendingIntent createContentIntent() {
        Intent intent = new Intent(context, StatusActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alert reuse one PendingIntent.
        // FLAG_IMMUTABLE stops the receiving side from altering its intent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
