package com.zennevel.mydriveapp.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.milestones.MilestonePreferences;
import com.zennevel.mydriveapp.notification.NotificationCheckReceiver;
import com.zennevel.mydriveapp.notification.NotificationType;
import com.zennevel.mydriveapp.status.schedule.StatusCheckerBroadcastReceiver;
import com.zennevel.telematics.subscriptionmessages.MessageCode;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The background checks: the daily status check, its alarm, and the milestone check. */
@RunWith(RobolectricTestRunner.class)
public class StatusChecksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void theDailyCheckPostsTheStatusNotificationWhenBluetoothIsOffAndItOpensTheStatusScreen() {
        BluetoothAdapter.getDefaultAdapter().disable();

        new StatusCheckerBroadcastReceiver().onReceive(app, new Intent());

        Notification posted = shadowOf(notifications).getNotification(NotificationType.STATUS_CHECK.getId());
        assertEquals("channel_trip_recording_status", posted.getChannelId());
        assertEquals(StatusActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(new DailyCheckPreferences(app).getLastRunDateTime());
    }

    @Test
    public void noStatusNotificationWhileBluetoothIsOn() {
        BluetoothAdapter.getDefaultAdapter().enable();

        new StatusCheckerBroadcastReceiver().onReceive(app, new Intent());

        assertNull(shadowOf(notifications).getNotification(NotificationType.STATUS_CHECK.getId()));
    }

    @Test
    public void theMilestoneCheckPostsThePendingMilestoneOnceAndSetsTheNextAlarms() {
        MilestonePreferences milestones = new MilestonePreferences(PreferenceManager.getDefaultSharedPreferences(app));
        SubscriptionMessage message = new SubscriptionMessage();
        message.setMessageCode(MessageCode.PROFILE_DISTANCE_100KM);
        message.setMessage("100 km driven");
        milestones.saveMessage(message);
        milestones.setShouldShowNotification(true);

        new NotificationCheckReceiver().onReceive(app, new Intent());
        new NotificationCheckReceiver().onReceive(app, new Intent());

        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getNotification(NotificationType.MILESTONE.getId());
        assertEquals("channel_policy_update", posted.getChannelId());
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }
}
