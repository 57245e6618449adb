package com.zennevel.telematics.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.zennevel.drivekit.trip.NotRecordedTrip;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.sdk.notification.NotificationContent;
import com.zennevel.sdk.notification.NotificationReceiver;
import com.zennevel.telematics.core.ServiceWakingReceiver;
import com.zennevel.telematics.data.TelematicsConfig;
import com.zennevel.telematics.data.UserStore;
import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowToast;
import java.util.Collections;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripTrigger;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.sdk.SyncConfig;
import com.zennevel.telematics.state.reason.StopReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.DriveServer;
import com.zennevel.mydriveapp.ImmediateSchedulers;
import rx.Completable;

/**
 * Recording from the SDK's start: fixes given to the location shadow reach DataReceiverService,
 * the state machine turns them into a trip, TripUploaderService uploads it to the server
 * replacement, and the SDK's trip list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordingTest {
    private DriveServer server;
    private Application app;
    private String subscriptionId;
    private ServiceController<DataReceiverService> receiver;

    @Before
    public void setUp() throws Exception {
        ImmediateSchedulers.install();
        server = DriveServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriveSdk.initialize(app, "client", "secret", "app", new SyncConfig.Builder().build(), null);
        Map<String, Object> form = new HashMap<>();
        form.put("email", "driver" + System.nanoTime() + "@example.com");
        subscriptionId = DriveSdk.registerUser(form, "en", Completable.complete()).toBlocking().value().getSubscriptionId();
    }

    @After
    public void tearDown() {
        // The SDK's settings keep their first store for the whole run.
        DriveSdk.getSettingsStore().setActivityDetectionEnabled(false);
        DriveSdk.getSettingsStore().setCurrentStateMachine(10001);
        server.stop();
        ImmediateSchedulers.reset();
    }

    /** Recording on starts the data receiver; the service is driven with the intents it is sent. */
    private void startReceiver() {
        DriveSdk.setRecordingEnabled(true);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DataReceiverService.class.getName(), intent.getComponent().getClassName());
        receiver = Robolectric.buildService(DataReceiverService.class, intent).create().startCommand(0, 1);
    }

    private void deliverStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(DataReceiverService.class.getName())) {
                receiver.withIntent(intent).startCommand(0, 2);
            } else {
                Robolectric.buildService(TripUploaderService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    private void drive(int fixes) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < fixes; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.5 + i * 0.001);
            fix.setLongitude(-0.12);
            fix.setSpeed(12f);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private void stop() {
        SdkEvent stop = new SdkEvent();
        stop.setEventType(20002);
        stop.setReason(StopReason.MANUAL);
        DriveSdk.sendMessage(stop);
        deliverStartedServices();
    }

    /** A manual trip of the given number of fixes, ended by hand; returns it as stored. */
    private Trip recordTrip(int fixes) {
        if (receiver == null) {
            startReceiver();
        }
        DriveSdk.startTrip(StopReason.MANUAL);
        deliverStartedServices();
        drive(fixes);
        stop();
        return DriveSdk.getCurrentTrip();
    }

    @Test
    public void fixesBecomeATripThatIsUploadedAndListed() {
        startReceiver();
        DriveSdk.startTrip(StopReason.MANUAL);
        deliverStartedServices();
        drive(8);
        stop();

        List<Trip> trips = DriveSdk.getTrips(1, 20, null).toBlocking().first();
        assertEquals(1, trips.size());
        assertEquals(server.accounts.get(subscriptionId).trips.get(0).get("id").getAsString(), trips.get(0).getServerTripId());
        assertEquals(8, server.accounts.get(subscriptionId).trips.get(0).getAsJsonArray("locations").size());
    }

    @Test
    public void aTripWithTooFewFixesIsDeletedAsTooShort() {
        startReceiver();
        DriveSdk.startTrip(StopReason.MANUAL);
        deliverStartedServices();
        drive(5);
        SdkEvent[] last = new SdkEvent[1];
        com.zennevel.sdk.ProfileSubjectsFacade.observeEvents().subscribe(e -> last[0] = e);
        stop();

        assertEquals(TripTrigger.TRIP_DELETED_AS_TOO_SHORT, last[0].getTripState());
        assertEquals(0, DriveSdk.countTrips(subscriptionId));
        assertTrue(server.accounts.get(subscriptionId).trips.isEmpty());
    }

    @Test
    public void leavingTheGeofenceAroundTheFirstFixStartsATrip() {
        DriveSdk.getSettingsStore().setActivityDetectionEnabled(true);
        startReceiver();
        drive(2);
        assertEquals(10001, DriveSdk.getSettingsStore().getCurrentStateMachine());
        drive(3);
        assertEquals(10002, DriveSdk.getSettingsStore().getCurrentStateMachine());
        assertEquals("automatic", DriveSdk.getCurrentTrip().getTripStartTrigger());
    }

    @Test
    public void uploadAnswersMarkTheTripOrTheUser() {
        UserStore users = DriveSdk.getUserStore();
        server.tripUploadStatus = 503;
        assertEquals(4, recordTrip(8).getState());

        server.tripUploadStatus = 422;
        DriveSdk.wakeUpTripUploader();
        deliverStartedServices();
        assertEquals(40, DriveSdk.getCurrentTrip().getState());

        server.tripUploadStatus = 401;
        assertEquals(4, recordTrip(8).getState());
        assertTrue(users.isUnauthorised(subscriptionId));
    }

    @Test
    public void aTripThatFailsToUploadDoesNotHoldBackTheNext() {
        server.tripUploadStatus = 503;
        recordTrip(8);
        recordTrip(8);

        server.tripUploadStatus = 500;
        server.tripUploadFailures = 1;
        DriveSdk.wakeUpTripUploader();
        deliverStartedServices();
        assertEquals(1, server.accounts.get(subscriptionId).trips.size());
    }

    @Test
    public void heartbeatCommandsTakeEffectAreAcknowledgedAndTheNextHeartbeatIsScheduled() {
        DriveServer.Account account = server.accounts.get(subscriptionId);
        String serverTripId = recordTrip(8).getServerTripId();
        JsonObject notify = new JsonObject();
        notify.addProperty("notification_type", "auto_termination_policy_end");
        notify.addProperty("contract_id", "C-9");
        JsonObject deleteTrip = new JsonObject();
        deleteTrip.addProperty("trip_id", serverTripId);
        JsonObject config = new JsonObject();
        JsonObject deviceConfig = new JsonObject();
        deviceConfig.addProperty("mydrive_timeout_start", 60);
        deviceConfig.addProperty("mydrive_timeout_stop", 300);
        deviceConfig.addProperty("mydrive_speed_start", 4.5f);
        deviceConfig.addProperty("mydrive_speed_stop", 2f);
        config.add("config", deviceConfig);
        for (String type : new String[]{"suspend", "debug_on", "deactivate"}) {
            server.addCommand(subscriptionId, type, new JsonObject());
        }
        server.addCommand(subscriptionId, "notify", notify);
        server.addCommand(subscriptionId, "delete_trip", deleteTrip);
        server.addCommand(subscriptionId, "config", config);
        UserStore users = DriveSdk.getUserStore();

        DriveSdk.startService();
        assertEquals(1, account.heartbeats.size());
        assertTrue(users.isSuspended(subscriptionId) && users.isDormant() && TelematicsConfig.isDebug());
        assertEquals(Collections.singletonList("C-9"), DriveSdk.getPolicyKeys());
        assertNull(DriveSdk.getTripStore().getTrip(subscriptionId, serverTripId));
        assertEquals(6, account.acknowledged.size());
        assertTrue(account.commands.isEmpty());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 23 * 3_600_000L);
        assertEquals(TripUploaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        for (String type : new String[]{"unsuspend", "debug_off", "reactivate"}) {
            server.addCommand(subscriptionId, type, new JsonObject());
        }
        DriveSdk.startService();
        assertEquals(9, account.acknowledged.size());
        assertFalse(users.isSuspended(subscriptionId) || users.isDormant() || TelematicsConfig.isDebug());

        server.addCommand(subscriptionId, "terminate", new JsonObject());
        DriveSdk.startService();
        assertEquals(10, account.acknowledged.size());
        assertNull(DriveSdk.getUser(subscriptionId));
    }

    @Test
    public void aFailedHeartbeatIsRetriedWithinTheHour() {
        server.stop();
        DriveSdk.startService();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long next = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
        assertTrue(next <= System.currentTimeMillis() + 3_600_000L && next > System.currentTimeMillis() + 3_500_000L);
    }

    @Test
    public void connectivityWakesTheUploaderAndSendsNotRecordedTrips() {
        List<NotRecordedTrip> pending = Collections.singletonList(new NotRecordedTrip(DateTime.now().minusHours(2), DateTime.now().minusHours(1)));
        DriveSdk.uploadPendingTrips(pending, subscriptionId).await();

        new ServiceWakingReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, server.accounts.get(subscriptionId).heartbeats.size());
        assertEquals(1, server.unrecordedTrips.size());
        assertEquals(TripUploaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        DriveSdk.startService();
        assertEquals(1, server.unrecordedTrips.size());
    }

    /** The app's receiver as the SDK needs it: texts, icons and targets. */
    public static class Receiver extends NotificationReceiver {
        private static NotificationContent content(String title) {
            return new NotificationContent(title, title + " text", android.R.drawable.ic_dialog_info);
        }
        @Override public String getChannelId() { return "recording"; }
        @Override public String getUploadChannelId() { return "upload"; }
        @Override public String getWarningChannelId() { return "warning"; }
        @Override public Class<?> getReceiverClass() { return Receiver.class; }
        @Override public Class<?> getActivityClass() { return android.app.Activity.class; }
        @Override public Class<?> getSnoozeReceiverClass() { return android.app.Activity.class; }
        @Override public boolean isSnoozeEnabled() { return true; }
        @Override public boolean isStopEnabled() { return true; }
        @Override public NotificationContent getStopAction() { return content("Stop"); }
        @Override public NotificationContent getSnoozeAction() { return content("Snooze"); }
        @Override public NotificationContent getSummaryNotification() { return content("Summary"); }
        @Override public NotificationContent getTripStartNotification() { return content("Start"); }
        @Override public NotificationContent getTripEndNotification() { return content("End"); }
        @Override public NotificationContent getAutoStopNotification() { return content("Auto stop"); }
        @Override public NotificationContent getUploadNotification() { return content("Upload"); }
        @Override public NotificationContent getRecordingNotification() { return content("Recording"); }
        @Override public NotificationContent getSyncNotification() { return content("Sync"); }
        @Override public NotificationContent getErrorNotification() { return content("Error"); }
        @Override public NotificationContent getWarningNotification() { return content("Warning"); }
        @Override public int getPrimaryToastText() { return android.R.string.ok; }
        @Override public int getSecondaryToastText() { return android.R.string.cancel; }
    }

    @Test
    public void sdkNotificationsArePostedAndTheirActionsWork() {
        Receiver receiver = new Receiver();
        startReceiver();
        DriveSdk.startTrip(StopReason.MANUAL);
        deliverStartedServices();
        Notification foreground = shadowOf(this.receiver.get()).getLastForegroundNotification();
        assertEquals("Summary", shadowOf(foreground).getContentTitle());
        assertEquals(2, foreground.actions.length);

        ProfileSubjectsFacade.publishEvent(5016);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Warning", shadowOf(shadowOf(manager).getNotification(1003)).getContentTitle());
        ProfileSubjectsFacade.publishError(3002);
        assertEquals(app.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());

        receiver.onReceive(app, new Intent("notification_action_open_record_fragment"));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("intent_from_notifications", false));
        receiver.onReceive(app, new Intent("notifications_action_stop_recording"));
        assertEquals(10001, DriveSdk.getSettingsStore().getCurrentStateMachine());
    }
}
