/*
 * Supplies the app-specific side of the SDK's NotificationReceiver. It names the classes for the
 * receiver, the tap target and snooze, and gives the notification channel ids, the text and icon
 * of each notification, the toast messages, and whether the stop and snooze actions are offered.
 * Before it hands each broadcast to the SDK, onReceive fills in the context and the record
 * settings if no constructor set them. Most text getters apply the app locale to the context
 * first, then read strings from resources or from the config's HTML translations.
 */
package com.zennevel.mydriveapp.notification;

import android.content.Context;
import android.content.Intent;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.drive.RecordScreenFactories;
import com.zennevel.mydriveapp.drive.RecordSettings;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocaleHelper;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.sdk.notification.NotificationContent;
import com.zennevel.sdk.notification.NotificationReceiver;

public class MyDriveNotificationReceiver extends NotificationReceiver {

    /**
     * Every string lookup goes through this context. A constructor sets it, or else the first
     * onReceive does.
     */
    private Context context;
    /**
     * Answers isSnoozeEnabled and isStopEnabled. onReceive builds it from the context when no
     * constructor supplied it.
     */
    private RecordSettings driveState;

    /**
     * Android builds the manifest's instance this way; onReceive gives it its context and the
     * config's record settings.
     */
    public MyDriveNotificationReceiver() {
    }

    /**
     * context stays null until onReceive, so the text getters wait for a broadcast.
     */
    public MyDriveNotificationReceiver(RecordSettings recordSettings) {
        driveState = recordSettings;
    }

    public MyDriveNotificationReceiver(Context context, RecordSettings driveState) {
        this.context = context;
        this.driveState = driveState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Takes the application context rather than the context passed to this broadcast, and
        // keeps a context that a constructor already supplied.
        if (this.context == null) this.context = context.getApplicationContext();
        // The settings are created from this.context, so they are built only after the context is
        // settled.
        if (driveState == null) driveState = new RecordScreenFactories.ContextRecordSettings(this.context);
        // The SDK's handling runs last, so any getter it calls sees both fields set.
        super.onReceive(context, intent);
    }

    @Override
    public Class<?> getReceiverClass() {
        // Names this class itself as the receiver.
        return MyDriveNotificationReceiver.class;
    }

    @Override
    public Class<?> getActivityClass() {
        // HomeActivity is the activity class given to the SDK.
        return HomeActivity.class;
    }

    @Override
    public Class<?> getSnoozeReceiverClass() {
        // The snooze target is DialogActivity, which asks for the snooze length and then stops the
        // trip.
        return DialogActivity.class;
    }

    @Override
    public NotificationContent getStopAction() {
        // The locale is applied before each lookup, so the label follows the app's chosen
        // language.
        LocaleHelper.applyLocale(context);
        // An action has only a label, read as its title, and an icon.
        return new NotificationContent(getString(R.string.notification_action_title_stop_recording), null, R.drawable.notification_icon_action_stop);
    }

    @Override
    public NotificationContent getSnoozeAction() {
        LocaleHelper.applyLocale(context);
        // This is the same label as the positive button in DialogActivity, shown with a pause
        // icon.
        return new NotificationContent(getString(R.string.notification_action_title_pause), null, R.drawable.notification_icon_action_pause);
    }

    @Override
    public NotificationContent getSummaryNotification() {
        LocaleHelper.applyLocale(context);

        // The summary notification shows the awaiting-location title and ticker.
        String line1 = getString(R.string.notification_title_awaiting_location);
        String line2 = getString(R.string.notification_ticker_awaiting_location);
        int icon = R.drawable.notification_icon;
        return new NotificationContent(line1, line2, icon);
    }

    @Override
    public String getChannelId() {
        // Channel ids are fixed strings that the SDK receives as they are.
        return "channel_trip_recorder";
    }

    @Override
    public String getUploadChannelId() {
        return "channel_trip_uploader";
    }

    @Override
    public String getWarningChannelId() {
        // NotificationPoster posts milestone notifications on this same channel id, so both share
        // one channel.
        return "channel_policy_update";
    }

    @Override
    public NotificationContent getTripStartNotification() {
        LocaleHelper.applyLocale(context);

        // The trip-start notification shows the awaiting-minimum-speed title and ticker.
        String line1 = getString( R.string.notification_title_awaiting_min_speed);
        String line2 = getString(R.string.notification_ticker_awaiting_min_speed);
        int icon = R.drawable.notification_icon;
        return new NotificationContent(line1, line2, icon);
    }

    @Override
    public NotificationContent getTripEndNotification() {
        LocaleHelper.applyLocale(context);

        String line1 = getString(R.string.trip_status);
        String line2 = getString(R.string.trip_started_autostart_no_gps);
        // This is the only getter that uses the disabled icon.
        int icon = R.drawable.notification_icon_disabled;
        return new NotificationContent(line1, line2, icon);
    }

    @Override
    public NotificationContent getAutoStopNotification() {
        LocaleHelper.applyLocale(context);

        String line1 = getString(R.string.trip_status);
        String line2 = getString(R.string.trip_ended);
        int icon = R.drawable.notification_icon;
        return new NotificationContent(line1, line2, icon);
    }

    @Override
    public NotificationContent getUploadNotification() {
        LocaleHelper.applyLocale(context);

        String line1 = getString(R.string.notification_title_recording);
        String line2 = getString(R.string.notification_ticker_recording);
        int icon = R.drawable.notification_icon;
        return new NotificationContent(line1, line2, icon);
    }

    @Override
    public NotificationContent getRecordingNotification() {
        LocaleHelper.applyLocale(context);

        String message = getString(R.string.notification_title_recording);
        // The stationary text fills the first slot and the recording title the second, the slots
        // that line1 and line2 fill in the other getters.
        String title = getString(R.string.stationary_for);
        int icon = R.drawable.notification_icon;
        return new NotificationContent(title, message, icon);
    }

    @Override
    public NotificationContent getSyncNotification() {
        LocaleHelper.applyLocale(context);

        // These texts come from the config translations, not from resources.
        String message = ConfigLoader.getHtmlString(context, "application.translations.notification_idle_message");
        // The #{app_name} placeholder in the configured title is replaced with the app_name
        // resource.
        String title = ConfigLoader.getHtmlString(context, "application.translations.notification_idle_title").replace("#{app_name}", getString(R.string.app_name));
        int icon = R.drawable.notification_icon;
        return new NotificationContent(title, message, icon);
    }

    @Override
    public NotificationContent getErrorNotification() {
        LocaleHelper.applyLocale(context);

        // The error notification reads the upload texts from the config translations.
        String message = ConfigLoader.getHtmlString(context, "application.translations.notification_upload_message");
        String title = ConfigLoader.getHtmlString(context, "application.translations.notification_upload_title");
        int icon = R.drawable.notification_icon;
        return new NotificationContent(title, message, icon);
    }

    @Override
    public NotificationContent getWarningNotification() {
        // Reads the end-of-policy message and title from the config translations.
        String message = ConfigLoader.getHtmlString(context, "application.translations.notification_terminate_end_of_policy_message");
        String title = ConfigLoader.getHtmlString(context, "application.translations.notification_terminate_end_of_policy_title");
        int icon = R.drawable.notification_icon;
        return new NotificationContent(title, message, icon);
    }

    /**
     * Returns a resource id rather than text, so the caller resolves the string later.
     */
    @Override
    public int getPrimaryToastText() {
        LocaleHelper.applyLocale(context);

        return R.string.network_error;
    }

    @Override
    public int getSecondaryToastText() {
        LocaleHelper.applyLocale(context);

        return R.string.gps_not_enabled;
    }

    @Override
    public boolean isSnoozeEnabled() {
        // Snooze is offered only when the record settings enable pause-autostart. driveState is
        // set by a constructor or by onReceive.
        return driveState.isPauseAutostartEnabled();
    }

    @Override
    public boolean isStopEnabled() {
        // Stop is offered only when the record settings enable the record button.
        return driveState.isRecordButtonEnabled();
    }

    /**
     * Resolves the id against the stored context, which may be the application context rather than
     * the one the broadcast passed in.
     */
    private String getString(int id) {
        return context.getString(id);
    }
}
