package com.zennevel.mydriveapp.milestones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.zennevel.telematics.subscriptionmessages.MessageCode;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MilestoneNotificationStoreTest {

    @Test
    public void theFirstMilestoneOfTheServersListIsKeptWithItsCodeForTheNotification() {
        Context context = RuntimeEnvironment.getApplication();
        MilestonePreferences preferences = new MilestonePreferences(PreferenceManager.getDefaultSharedPreferences(context));
        MilestoneNotificationStore store = MilestoneNotificationStore.create(context);
        SubscriptionMessageList list = new SubscriptionMessageList();
        list.subscriptionMessages = new ArrayList<>();

        store.storeMessage(list);
        assertFalse(preferences.shouldShowNotification());

        list.subscriptionMessages = Arrays.asList(message("200 km driven", MessageCode.PROFILE_DISTANCE_200KM),
                message("First score", MessageCode.FIRST_EXPERT_SCORE_LOW));
        store.storeMessage(list);
        assertTrue(preferences.shouldShowNotification());
        SubscriptionMessage kept = preferences.loadMessage();
        assertEquals(MessageCode.PROFILE_DISTANCE_200KM, kept.getMessageCode());
        assertEquals("200 km driven", kept.getMessage());
    }

    private static SubscriptionMessage message(String text, MessageCode code) {
        SubscriptionMessage message = new SubscriptionMessage();
        message.setMessage(text);
        message.setMessageCode(code);
        return message;
    }
}
