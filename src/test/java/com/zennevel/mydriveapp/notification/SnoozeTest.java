package com.zennevel.mydriveapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.state.reason.StopReason;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pause autostart: the chosen minutes snooze the SDK's autostart (a geofence exit starts no trip) and the recording stops. */
@RunWith(RobolectricTestRunner.class)
public class SnoozeTest {

    @Before
    public void driver() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriveSdk.getUserStore().saveUser(new User().withSubscriptionId("s1").withAuthorizationToken("token"));
        DriveSdk.getUserStore().setActiveSubscription("s1");
    }

    @Test
    public void choosingThirtyMinutesSnoozesAutostartStopsTheRecordingAndCloses() {
        DriveSdk.startTrip(StopReason.MANUAL);
        assertEquals(10002, DriveSdk.getStatus());
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();

        dialog.setSelectedIndex(1);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(10001, DriveSdk.getStatus());
        long snoozed = DriveSdk.getUserStore().getReminderTime("s1") - System.currentTimeMillis();
        assertTrue(snoozed > 29 * 60_000 && snoozed <= 30 * 60_000);
        SdkEvent geofenceExit = new SdkEvent();
        geofenceExit.setEventType(3003);
        DriveSdk.sendMessage(geofenceExit);
        assertEquals(10001, DriveSdk.getStatus());
    }

    @Test
    public void cancellingLeavesAutostartOn() {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();

        assertFalse(DriveSdk.isRecentlyScheduled());
        assertTrue(activity.isFinishing());
    }
}
