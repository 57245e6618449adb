/*
 * Records an incoming subscription message for a later milestone notification: it writes the
 * message to the default shared preferences through MilestonePreferences and raises the
 * show-notification flag.
 */
package com.zennevel.mydriveapp.milestones;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

public final class MilestoneNotificationStore {
    private final MilestonePreferences store;

    public static MilestoneNotificationStore create(Context context) {
        SharedPreferences standardPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        MilestonePreferences store = new MilestonePreferences(standardPreferences);
        return new MilestoneNotificationStore(store);
    }

    private MilestoneNotificationStore(MilestonePreferences store) {
        this.store = store;
    }

    /**
     * Only the first message of the list is kept and later entries are ignored; an empty list
     * leaves the stored message and the flag unchanged.
     */
    public void storeMessage(SubscriptionMessageList messageList) {
        if (messageList.getSubscriptionMessages().isEmpty()) {
            return;
        }

        SubscriptionMessage toNotify = messageList.getSubscriptionMessages().get(0);

        store.saveMessage(toNotify);
        // Both writes go through apply and persist asynchronously; the dialog flag is left
        // untouched.
        store.setShouldShowNotification(true);
    }
}
