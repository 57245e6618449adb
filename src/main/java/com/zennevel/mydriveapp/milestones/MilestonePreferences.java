/*
 * Persists one milestone message and two display flags in a SharedPreferences instance.
 * saveMessage stores the message text and its code string under separate keys, and loadMessage
 * rebuilds a SubscriptionMessage from them, so a save must come before any load. The notification
 * flag and the dialog flag are independent booleans that read false until they are set.
 */
package com.zennevel.mydriveapp.milestones;

import android.content.SharedPreferences;

import com.zennevel.telematics.subscriptionmessages.MessageCode;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;

public class MilestonePreferences {
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_MESSAGE_CODE = "KEY_MESSAGE_CODE";
    private static final String KEY_SHOULD_SHOW_MILESTONE_NOTIFICATION = "KEY_SHOULD_SHOW_MILESTONE_NOTIFICATION";
    private static final String KEY_SHOULD_SHOW_MILESTONE_DIALOG = "KEY_SHOULD_SHOW_MILESTONE_DIALOG";

    private final SharedPreferences preferences;

    public MilestonePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The code is stored in its string form and turned back into a MessageCode by parseMessage on
     * load; apply writes asynchronously.
     */
    public void saveMessage(SubscriptionMessage message) {
        preferences.edit()
                .putString(KEY_MESSAGE, message.getMessage())
                .putString(KEY_MESSAGE_CODE, message.getMessageCode().getCode())
                .apply();
    }

    public SubscriptionMessage loadMessage() {
        // Both keys are required; if either is missing this throws IllegalStateException rather
        // than returning a partial message.
        if (!preferences.contains(KEY_MESSAGE) || !preferences.contains(KEY_MESSAGE_CODE)) {
            throw new IllegalStateException("Message doesn't exist in the preferences!");
        }

        // The fallback values passed here are not reached, because both keys were checked above.
        return parseMessage(
                preferences.getString(KEY_MESSAGE, ""),
                preferences.getString(KEY_MESSAGE_CODE, "")
        );
    }

    private SubscriptionMessage parseMessage(String message, String messageCode) {
        SubscriptionMessage loadedMessage = new SubscriptionMessage();
        loadedMessage.setMessage(message);
        loadedMessage.setMessageCode(MessageCode.fromCode(messageCode));

        return loadedMessage;
    }

    public void setShouldShowNotification(boolean showNotification) {
        preferences.edit()
                .putBoolean(KEY_SHOULD_SHOW_MILESTONE_NOTIFICATION, showNotification)
                .apply();
    }

    public boolean shouldShowNotification() {
        return preferences.getBoolean(KEY_SHOULD_SHOW_MILESTONE_NOTIFICATION, false);
    }

    public void setShouldShowDialog(boolean showDialog) {
        preferences.edit()
                .putBoolean(KEY_SHOULD_SHOW_MILESTONE_DIALOG, showDialog)
                .apply();
    }

    /**
     * Defaults to false, so nothing is shown until some caller sets the flag true.
     */
    public boolean shouldShowDialog() {
        return preferences.getBoolean(KEY_SHOULD_SHOW_MILESTONE_DIALOG, false);
    }
}
