/*
 * Shows the milestone message saved in preferences once each time it is flagged as pending.
 * Suppression and the milestone setting are checked first. After posting, it clears the pending
 * flag and sets the dialog flag.
 */
package com.zennevel.mydriveapp.notification;

import com.zennevel.mydriveapp.milestones.MilestoneNotificationSetting;
import com.zennevel.mydriveapp.milestones.MilestonePreferences;
import com.zennevel.mydriveapp.status.SuppressionCheck;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;

/**
 * When all necessary restrictions are fulfilled, this class shows a
 * relevant notification to the user.
 */
public class StatusNotifier {

    private final MilestonePreferences preferences;
    private final NotificationPoster poster;
    private final SuppressionCheck status;
    private final MilestoneNotificationSetting policyChecker;

    public StatusNotifier(SuppressionCheck status, MilestonePreferences preferences,
                          NotificationPoster poster, MilestoneNotificationSetting policyChecker) {
        this.status = status;
        this.preferences = preferences;
        this.poster = poster;
        this.policyChecker = policyChecker;
    }

    public void notifyIfNeeded() {
        // Either check stops the method early and leaves the pending flag set, so the message can
        // still show on a later check.
        if (status.isSuppressed() || !policyChecker.isEnabled()) {
            return;
        }

        if (preferences.shouldShowNotification()) {
            SubscriptionMessage message = preferences.loadMessage();
            poster.showMessage(message);

            // Both flags change even when showMessage posted nothing for an unsupported code, so
            // that message is not tried again.
            preferences.setShouldShowNotification(false);
            preferences.setShouldShowDialog(true);
        }

    }
}
