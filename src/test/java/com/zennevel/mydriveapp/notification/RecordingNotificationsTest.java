package com.zennevel.mydriveapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.sdk.notification.NotificationContent;
import com.zennevel.telematics.state.reason.StopReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The receiver Android builds from the manifest: its texts, its actions and its targets. */
@RunWith(RobolectricTestRunner.class)
public class RecordingNotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theOpenActionOpensTheRecordScreenAndTheReceiverSuppliesTitleAndText() {
        MyDriveNotificationReceiver receiver = new MyDriveNotificationReceiver();
        receiver.onReceive(app, new Intent("notification_action_open_record_fragment"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("intent_from_notifications", false));

        NotificationContent sync = receiver.getSyncNotification();
        assertTrue(sync.getTitle().endsWith(app.getString(R.string.app_name)));
        assertEquals(app.getString(R.string.notification_action_title_stop_recording), receiver.getStopAction().getTitle());
        assertEquals("channel_trip_uploader", receiver.getUploadChannelId());
        assertEquals(R.string.network_error, receiver.getPrimaryToastText());
        assertTrue(receiver.isSnoozeEnabled() && receiver.isStopEnabled());
        assertNull(receiver.getSnoozeAction().getText());
    }

    @Test
    public void theStopActionEndsTheRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriveSdk.getUserStore().saveUser(new User().withSubscriptionId("s1").withAuthorizationToken("token"));
        DriveSdk.getUserStore().setActiveSubscription("s1");
        DriveSdk.startTrip(StopReason.MANUAL);
        assertEquals(10002, DriveSdk.getStatus());

        ProfileSubjectsFacade.publishEvent(3001);
        int toastsPerMessage = ShadowToast.shownToastCount();

        new MyDriveNotificationReceiver().onReceive(app, new Intent("notifications_action_stop_recording"));

        assertEquals(10001, DriveSdk.getStatus());
        // the receiver Android made for the broadcast is done with it: a message is shown as often as before
        int toasts = ShadowToast.shownToastCount();
        ProfileSubjectsFacade.publishEvent(3001);
        assertEquals(toasts + toastsPerMessage, ShadowToast.shownToastCount());
    }
}
