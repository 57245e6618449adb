/*
 * Turns a subscription message into a milestone notification. The message code picks a translated
 * title, the message's own text becomes the body, and a tap opens HomeActivity. Codes without a
 * title are logged and nothing is posted. Every post uses the same notification id, so a new
 * milestone replaces one that is still showing.
 */
package com.zennevel.mydriveapp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.milestones.MilestoneText;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;

import logging.core.Logger;

public class NotificationPoster {

  private final NotificationManager notificationManager;
  private final Context context;
  private final MilestoneText messages;

  public NotificationPoster(Context context, MilestoneText messages) {
    this.context = context;
    this.messages = messages;
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  void showMessage(SubscriptionMessage message) {
    String title = messageFor(message);
    // A null title means the code is unsupported, so nothing is posted.
    if (title != null) {
      postNotification(title, message.getMessage());
    }
  }

  /**
   * The low, medium and high first-score codes share one title. Any code not listed is logged at
   * debug level and returns null.
   */
  private String messageFor(SubscriptionMessage message) {
    switch (message.getMessageCode()) {
      case PROFILE_DISTANCE_100KM:
        return messages.getHundredKmTitle();
      case PROFILE_DISTANCE_200KM:
        return messages.getTwoHundredKmTitle();
      case PROFILE_DISTANCE_300KM:
        return messages.getThreeHundredKmTitle();
      case FIRST_EXPERT_SCORE_LOW:
        return messages.getFirstScoreTitle();
      case FIRST_EXPERT_SCORE_MEDIUM:
        return messages.getFirstScoreTitle();
      case FIRST_EXPERT_SCORE_HIGH:
        return messages.getFirstScoreTitle();
      case FIRST_EXPERT_SCORE_WITHOUT_DISCOUNT:
        return messages.getFirstScoreWithoutDiscountTitle();
      case FIRST_EXPERT_SCORE_WITH_DISCOUNT:
        return messages.getFirstScoreWithDiscountTitle();
      default:
        Logger.debug(message.getMessageCode() + " is not supported.");
    }

    return null;
  }

  private void postNotification(String title, String message) {
    // Posts on the channel id that MyDriveNotificationReceiver reports as its warning channel.
    // Auto-cancel removes the notification once it is tapped.
    Notification notification = new NotificationCompat.Builder(context, "channel_policy_update")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(createContentIntent())
            .setAutoCancel(true)
            .build();
    // The id is MILESTONE's ordinal, 2, so reordering NotificationType changes it.
    notificationManager.notify(NotificationType.MILESTONE.getId(), notification);
  }

  private PendingIntent createContentIntent() {
    Intent intent = new Intent(context, HomeActivity.class);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every post.
    // FLAG_IMMUTABLE stops other apps from changing its intent.
    return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
