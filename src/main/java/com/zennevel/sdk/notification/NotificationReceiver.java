package com.zennevel.sdk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;

import logging.core.Logger;

import rx.subscriptions.CompositeSubscription;

/**
 * Receives the notification actions and shows the SDK notifications and toasts.
 */
public abstract class NotificationReceiver extends BroadcastReceiver {
    private CompositeSubscription notificationSubscriptions = new CompositeSubscription();
    private CompositeSubscription toastSubscriptions;

    /**
     * Both subscriptions listen to the same ProfileSubjectsFacade stream, so every message goes to
     * both DriveSdk.dispatchNotification and DriveSdk.dispatchNotificationAlt with this receiver. They are made once
     * per instance and released once it has handled a broadcast.
     */
    public NotificationReceiver() {
        notificationSubscriptions.add(ProfileSubjectsFacade.getNotificationMessages().subscribe((integer) -> {
            DriveSdk.dispatchNotification(this, integer);
        }, (error) -> {
            onNotificationError(error);
        }));

        toastSubscriptions = new CompositeSubscription();
        toastSubscriptions.add(ProfileSubjectsFacade.getNotificationMessages().subscribe((integer) -> {
            DriveSdk.dispatchNotificationAlt(this, integer);
        }, (error1) -> {
            onToastError(error1);
        }));
    }


    /**
     * Logs an error of the notification stream.
     *
     * @param t the error
     */
    private void onNotificationError(Throwable t) {
        Logger.debug("Error in NotificationHelper send notification!", t);
    }

    /**
     * Logs an error of the toast stream.
     *
     * @param t the error
     */
    private void onToastError(Throwable t) {
        Logger.debug("Error in NotificationHelper send toast!", t);
    }

    /**
     * Passes the received notification action to the SDK. Android drops the instance it made for
     * the broadcast afterwards, so its subscriptions go too; the app's own instance shows the
     * messages.
     * @param context the context in which the receiver is running.
     * @param intent the intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        DriveSdk.handleIntent(this,intent);
        notificationSubscriptions.clear();
        toastSubscriptions.clear();
    }

    public abstract String getChannelId();

    public abstract String getUploadChannelId();

    public abstract String getWarningChannelId();

    /**
     * This is the target of the stop and open-record broadcasts, so it must receive those two
     * actions.
     */
    public abstract Class<?> getReceiverClass();

    /**
     * Started for the open-record action and when a warning notification is tapped.
     */
    public abstract Class<?> getActivityClass();

    /**
     * Used with PendingIntent.getActivity, so this class must be an activity despite its name.
     */
    public abstract Class<?> getSnoozeReceiverClass();

    public abstract boolean isSnoozeEnabled();

    public abstract boolean isStopEnabled();

    public abstract NotificationContent getStopAction();

    public abstract NotificationContent getSnoozeAction();

    public abstract NotificationContent getSummaryNotification();

    public abstract NotificationContent getTripStartNotification();

    public abstract NotificationContent getTripEndNotification();

    public abstract NotificationContent getAutoStopNotification();

    public abstract NotificationContent getUploadNotification();

    public abstract NotificationContent getRecordingNotification();

    public abstract NotificationContent getSyncNotification();

    public abstract NotificationContent getErrorNotification();

    public abstract NotificationContent getWarningNotification();

    /**
     * String resource ID of the toast for message 3001. getSecondaryToastText is used for 3002.
     */
    public abstract int getPrimaryToastText();

    public abstract int getSecondaryToastText();

}
