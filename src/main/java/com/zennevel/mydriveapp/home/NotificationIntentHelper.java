/*
 * Reads and clears notification extras on the activity's current intent and cancels shown
 * notifications by id. Each read calls getIntent again, so it sees an intent that was replaced
 * through setIntent.
 */
package com.zennevel.mydriveapp.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationIntentHelper {
    private final Activity activity;

    public NotificationIntentHelper(final Activity activity) {
        this.activity = activity;
    }

    boolean isFromNotifications() {
        // Gives false when the extra is missing.
        return activity.getIntent().getBooleanExtra("intent_from_notifications", false);
    }

    boolean hasNotificationAction() {
        // True whenever the key is present, even when its value is null.
        return activity.getIntent().hasExtra("notification_action");
    }

    String getNotificationAction() {
        return activity.getIntent().getStringExtra("notification_action");
    }

    String getSubscriptionId() {
        return activity.getIntent().getStringExtra("subscription_id");
    }

    void cancelNotification(final int notificationId) {
        NotificationManagerCompat.from(activity).cancel(notificationId);
    }

    void clearIntentExtras() {
        Intent intent = activity.getIntent();
        // Removing all three keys makes later checks report no notification, so the same launch is
        // not handled twice.
        intent.removeExtra("intent_from_notifications");
        intent.removeExtra("notification_action");
        intent.removeExtra("subscription_id");
    }

}
