/*
 * Provides text for status notifications, notification channels and the end-of-policy termination
 * popup, each fetched through ConfigLoader by a fixed key under application.translations with the
 * stored context. Lookups run on every call, with no caching and no placeholder substitution.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Application translations
 */
public class ApplicationTranslations {
    private final Context context;

    public ApplicationTranslations(final Context context) {
        // Checking here means a bad caller fails at construction, not at the first text lookup.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getNotificationStatusTitle() {
        return ConfigLoader.getString(context, "application.translations.notification_status_title");
    }

    public String getNotificationStatusText() {
        return ConfigLoader.getString(context, "application.translations.notification_status_text");
    }

    /**
     * The notification_channel_* keys give one string per channel: recorder, uploader, policy
     * update and status.
     */
    public String getNotificationChannelRecorder() {
        return ConfigLoader.getString(context, "application.translations.notification_channel_recorder");
    }

    public String getNotificationChannelUploader() {
        return ConfigLoader.getString(context, "application.translations.notification_channel_uploader");
    }

    public String getNotificationChannelPolicyUpdate() {
        return ConfigLoader.getString(context, "application.translations.notification_channel_policy_update");
    }

    public String getNotificationChannelStatus() {
        return ConfigLoader.getString(context, "application.translations.notification_channel_status");
    }

    public String getPopupTerminateEndOfPolicyTitle() {
        return ConfigLoader.getString(context, "application.translations.popup_terminate_end_of_policy_title");
    }

    public String getPopupTerminateEndOfPolicyMessage() {
        return ConfigLoader.getString(context, "application.translations.popup_terminate_end_of_policy_message");
    }

    /**
     * A variant of the termination message under its own no_id key; choosing between it and the
     * plain message is left to the caller.
     */
    public String getPopupTerminateEndOfPolicyNoIdMessage() {
        return ConfigLoader.getString(context, "application.translations.popup_terminate_end_of_policy_no_id_message");
    }
}
