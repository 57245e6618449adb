/*
 * Turns SDK message codes into Android notifications and toasts, and reacts to the actions those
 * notifications send back. showNotificationByType maps a code to a NotificationOptions set and to
 * content from the receiver. buildNotification then turns both into a NotificationCompat builder
 * whose channel, action buttons and posting path follow the options. The body tap and the stop
 * button broadcast actions to the receiver class, which handleAction matches to a stop event or an
 * activity launch. Foreground options hand the builder to a service to promote; the rest are
 * posted directly under fixed ids.
 */
package com.zennevel.sdk.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.services.DataReceiverService;
import com.zennevel.telematics.services.TripUploaderService;
import com.zennevel.telematics.state.reason.StopReason;

/**
 * Shows notifications and toasts for the SDK messages and handles the actions
 * of the notification buttons.
 */
public class NotificationHandler {
    private static final NotificationContent emptyAction = null;

    private final Context context;
    private final UserStore sessionStore;
    private final ElapsedTimeFormatter elapsedFormatter;

    public NotificationHandler(Context context, UserStore sessionStore, ElapsedTimeFormatter elapsedFormatter) {
        this.context = context;
        this.sessionStore = sessionStore;
        this.elapsedFormatter = elapsedFormatter;
    }

    /**
     * getAction() must not be null, since equals is called on it. A stop-button intent sends event
     * 20002 with StopReason.MANUAL; any action other than the two checked is ignored.
     */
    public void handleAction(NotificationReceiver receiver, Intent intent) {
        if (intent.getAction().equals("notifications_action_stop_recording")) {
            SdkEvent driveEvent = new SdkEvent();
            driveEvent.setEventType(20002);
            driveEvent.setReason(StopReason.MANUAL);

            DriveSdk.sendMessage(driveEvent);
        } else if (intent.getAction().equals("notification_action_open_record_fragment")) {
            Intent showRecord = new Intent(context, receiver.getActivityClass());
            showRecord.putExtra("intent_from_notifications", true);
            // NEW_TASK is needed because context need not be an Activity, and Android refuses to
            // start an activity from a non-Activity context without it.
            showRecord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(showRecord);
        }
    }

    public void handleActionResult(NotificationReceiver receiver, int message) {
        // Only 3001 and 3002 show a toast, the primary and secondary text respectively; every
        // other code does nothing.
        if(message == 3001)
            showToast(receiver.getPrimaryToastText(), Toast.LENGTH_LONG);
        else if(message == 3002)
            showToast(receiver.getSecondaryToastText(), Toast.LENGTH_LONG);
    }

    private void showToast(int sdkString, int duration) {
        Toast.makeText(context, context.getString(sdkString), duration).show();
    }

    public void showNotificationByType(NotificationReceiver receiver, int message) {
        NotificationOptions.Builder builder = new NotificationOptions.Builder();
        // Codes other than the nine cases build nothing. 5016 skips the options and the builder
        // and goes to showSimpleNotification. 5006 and 5011 have no foreground flag, so
        // buildNotification posts them after asking the data receiver service to stop, and 5015
        // takes the upload path.
        switch(message) {
            case 5003:
                builder.setForeground();
                builder.setShowStopAction();
                builder.setShowSnoozeAction();
                NotificationOptions summaryOptions = builder.build();
                buildNotification(receiver, receiver.getSummaryNotification(), summaryOptions);
                break;
            case 5001:
                builder.setForeground();
                builder.setShowStopAction();
                builder.setShowSnoozeAction();
                NotificationOptions startOptions = builder.build();
                buildNotification(receiver, receiver.getTripStartNotification(), startOptions);
                break;
            case 5006:
                builder.setShowStopAction();
                builder.setShowSnoozeAction();
                NotificationOptions endOptions = builder.build();
                buildNotification(receiver, receiver.getTripEndNotification(), endOptions);
                break;
            case 5007:
                builder.setForeground();
                builder.setShowStopAction();
                builder.setShowSnoozeAction();
                builder.setReplaceText();
                NotificationOptions recordingOptions = builder.build();
                buildNotification(receiver, receiver.getRecordingNotification(), recordingOptions);
                break;
            case 5014:
                builder.setForeground();
                NotificationOptions syncOptions = builder.build();
                buildNotification(receiver, receiver.getSyncNotification(), syncOptions);
                break;
            case 5002:
                builder.setForeground();
                builder.setShowStopAction();
                builder.setShowSnoozeAction();
                NotificationOptions uploadOptions = builder.build();
                buildNotification(receiver, receiver.getUploadNotification(), uploadOptions);
                break;
            case 5015:
                builder.setUploadTrips();
                NotificationOptions errorOptions = builder.build();
                buildNotification(receiver, receiver.getErrorNotification(), errorOptions);
                break;
            case 5016:
                showSimpleNotification(receiver, receiver.getWarningNotification());
                break;
            case 5011:
                builder.setVibrate();
                NotificationOptions simpleOptions = builder.build();
                buildNotification(receiver, receiver.getAutoStopNotification(), simpleOptions);
                break;
            default:
                break;
        }
    }

    void buildNotification(NotificationReceiver receiver, NotificationContent payload, NotificationOptions options) {
        String text = payload.getTitle();
        // With replaceText, set only for code 5007, the recording notification's title is used as
        // a format for the minutes and seconds elapsed since the current trip started. For a
        // format such as "%d:%02d" and 125000 ms elapsed, minutes = 2 and seconds = 125 - 120 = 5
        // give "2:05".
        if (options.isReplaceText()) {
            text = elapsedFormatter.formatElapsed(receiver.getRecordingNotification().getTitle(), DriveSdk.getCurrentTrip().getStartTimeMillis());
            // An empty format or a trip start time of 0 yields an empty string, and then no
            // notification is built or posted.
            if (TextUtils.isEmpty(text))
                return;
        }
        // Upload notifications go to the upload channel; all others built here use the main
        // channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, options.isUploadTrips() ? receiver.getUploadChannelId() : receiver.getChannelId());
        builder.setContentTitle(text);
        builder.setContentText(payload.getText());
        builder.setSmallIcon(payload.getIcon());
        // Tapping the body broadcasts the open action to the receiver class, where handleAction
        // can match it.
        builder.setContentIntent(buildBroadcastIntent("notification_action_open_record_fragment", receiver.getReceiverClass(), PendingIntent.FLAG_UPDATE_CURRENT));
        // Each button needs both the receiver's switch and the option flag; with either one off,
        // it is left out.
        if (receiver.isStopEnabled() && options.isShowStopAction()) {
            // FLAG_ONE_SHOT lets the stop PendingIntent fire only once.
            builder.addAction(receiver.getStopAction().getIcon(), receiver.getStopAction().getTitle(), buildBroadcastIntent("notifications_action_stop_recording", receiver.getReceiverClass(), PendingIntent.FLAG_ONE_SHOT));
        }
        if (receiver.isSnoozeEnabled() && options.isShowSnoozeAction()) {
            builder.addAction(receiver.getSnoozeAction().getIcon(), receiver.getSnoozeAction().getTitle(),
                    buildActivityIntent("notification_action_snooze_for", receiver.getSnoozeReceiverClass(), PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Sound, lights and vibration are added only for options with vibrate (code 5011), and
        // only while sessionStore reports the user as not registered.
        if (options.isVibrate() && !sessionStore.isRegistered()) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_VIBRATE);
        }

        // Ids 1000, 1001, 1002 and 1003 keep the four posting paths apart; posting again under the
        // same id replaces the earlier notification on that path.
        if(options.isForeground()) {
            DataReceiverService.promoteToForeground(1000, builder);
        }else{
            if (options.isUploadTrips())
                TripUploaderService.promoteToForeground(1002, builder);
            else {
                // The stop request is sent before the notification is posted, for each option set
                // that is neither foreground nor upload.
                DataReceiverService.requestStop(context);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                notificationManager.notify(1001, builder.build());
            }
        }
    }

    private PendingIntent buildBroadcastIntent(String action, Class<?> cls, int flag) {
        Intent receiverIntent = new Intent(context, cls);
        receiverIntent.putExtra("intent_from_notifications", true);
        receiverIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        receiverIntent.setAction(action);
        // All broadcast and activity PendingIntents use request code 0, so they are told apart by
        // component and action. With FLAG_UPDATE_CURRENT, a later one with the same pair replaces
        // the extras of the earlier one.
        return PendingIntent.getBroadcast(context, 0, receiverIntent, flag);
    }

    private PendingIntent buildActivityIntent(String action, Class<?> cls, int flag) {
        Intent activityIntent = new Intent(context, cls);
        activityIntent.putExtra("intent_from_notifications", true);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activityIntent.setAction(action);
        return PendingIntent.getActivity(context, 0, activityIntent, flag);
    }

    private void showSimpleNotification(NotificationReceiver receiver, NotificationContent event) {
        Intent intent = new Intent(context, receiver.getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, receiver.getWarningChannelId());
        builder.setContentTitle(event.getTitle());
        builder.setContentText(event.getText());
        builder.setSmallIcon(event.getIcon());
        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the warning when it is tapped; the tap opens the activity class
        // without going through handleAction.
        builder.setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(1003, builder.build());
    }

    /**
     * Posts a stop event and removes all the notifications.
     */
    public static void cancelAllNotifications(Context context) {
        SdkEvent driveEvent = new SdkEvent();
        driveEvent.setEventType(20002);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The stop event carries no reason, unlike the one sent by handleAction; it is sent before
        // the notifications are cleared.
        DriveSdk.sendMessage(driveEvent);
        notificationManager.cancelAll();
    }
}
