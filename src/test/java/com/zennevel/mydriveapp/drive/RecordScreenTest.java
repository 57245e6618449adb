package com.zennevel.mydriveapp.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.AppLauncher;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.notification.DialogActivity;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.services.DataReceiverService;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.DriveServer;

/** Manual recording from Home: start, fixes, stop, the trip in the list; the ticker; the way to location settings. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DriveServer server;
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();

    @Before
    public void driver() throws Exception {
        // The SDK's settings keep their first store for the whole run, and the data receiver its
        // static instance, which Android would clear with the process: a fresh device's values.
        DriveSdk.getSettingsStore().setActivityDetectionEnabled(true);
        // Manual recording is for drivers without tag autostart, which the default config now has:
        // that config, and the SDK autostart DriveSdk.initialize applies from it.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("application.settings.has_tag_autostart", "false").commit();
        DriveSdk.setStatusFlag(true);
        endOfProcess();
        server = DriveServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppLauncher.registerUser("recorder@example.com");
    }

    @After
    public void endOfProcess() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
        DriveSdk.getSettingsStore().setCurrentStateMachine(10001);
        services.values().forEach(ServiceController::destroy);
        java.lang.reflect.Field running = DataReceiverService.class.getDeclaredField("instance");
        running.setAccessible(true);
        running.set(null, null);
        if (server != null) {
            server.stop();
        }
    }

    private HomeActivity openRecordScreen() throws Exception {
        HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        home.getNavigator().showScreenFor(3);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The host's part: each service the app starts gets its start command, one instance per class. */
    private void runStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.computeIfAbsent(type, t -> Robolectric.buildService(t).create()).withIntent(intent).startCommand(0, 1);
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Fixes at the given speeds through the location shadow, a second apart. */
    private void drive(float... speeds) {
        for (int i = 0; i < speeds.length; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.5 + i * 0.001);
            fix.setLongitude(-0.12);
            fix.setSpeed(speeds[i]);
            fix.setAccuracy(5f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void aManualTripTheTickerFollowsIsUploadedAndShowsInTheTripList() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = openRecordScreen();
        assertEquals("Record: Application: missing car name", home.getSupportActionBar().getTitle().toString());
        // the app's clock (Joda's) follows the looper's, which each fed fix moves by a second
        long offset = System.currentTimeMillis() - SystemClock.uptimeMillis();
        DateTimeUtils.setCurrentMillisProvider(() -> offset + SystemClock.uptimeMillis());
        home.findViewById(R.id.record_button).performClick();
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Record: new trip awaiting location", text(home, R.id.record_message));
        drive(12, 12, 12, 12, 12, 12, 12);
        assertEquals("Record: new trip moving", text(home, R.id.record_message));
        // the ticker's last tick fell within the trip's eight seconds
        assertTrue(text(home, R.id.record_timer).matches("00:00:0[1-8]"));
        drive(0);
        assertTrue(text(home, R.id.record_message).matches("Record: stationary for \\d\\d seconds?"));
        home.findViewById(R.id.record_button).performClick();
        runStartedServices();
        assertEquals("Record: new trip prompt", text(home, R.id.record_message));
        assertEquals("Record: timer default", text(home, R.id.record_timer));

        List<JsonObject> uploaded = server.accounts.get(DriveSdk.getSubscriptionId()).trips;
        waitFor(() -> !uploaded.isEmpty());
        assertEquals(8, uploaded.get(0).getAsJsonArray("locations").size());
        home.getNavigator().showScreenFor(1);
        waitFor(() -> home.findViewById(R.id.trip_list) != null && ((RecyclerView) home.findViewById(R.id.trip_list)).getAdapter().getItemCount() > 1);
        RecyclerView list = home.findViewById(R.id.trip_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.trip_list_item_title);
        assertEquals("Trip list: trip from to Trip list: unknown Trip list: unknown", title.getText().toString());
    }

    @Test
    public void withLocationOffNoTripStartsAndLocationSettingsOpen() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = openRecordScreen();

        home.findViewById(R.id.record_button).performClick();

        assertEquals(10001, DriveSdk.getStatus());
        assertEquals("Record: recording failed gps disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aTripOfTooFewFixesShowsTheTooShortDialog() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = openRecordScreen();
        home.findViewById(R.id.record_button).performClick();
        runStartedServices();
        drive(12, 12, 12);
        home.findViewById(R.id.record_button).performClick();
        runStartedServices();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Record: recording failed trip too short", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void withoutLocationPermissionTheDialogAsksAndTheGrantStartsTheTrip() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = openRecordScreen();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.record_button).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_permission_explanation), dialog.getContentView().getText().toString());
        assertEquals(10001, DriveSdk.getStatus());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(10002, DriveSdk.getStatus());
    }

    @Test
    public void pauseAutostartOpensTheSnoozeChoice() throws Exception {
        HomeActivity home = openRecordScreen();
        home.findViewById(R.id.pause_button).performClick();
        assertEquals(DialogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withDebugOnTheScreenShowsTheDetectedActivityAndTheFix() throws Exception {
        System.setProperty("mydrive.debug", "true");
        try {
            shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            HomeActivity home = openRecordScreen();
            home.findViewById(R.id.record_button).performClick();
            runStartedServices();
            ActivityRecognitionResult driving = new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.IN_VEHICLE, 90), 1, 1);
            app.sendBroadcast(new Intent(ReactiveLocationProvider.ACTION_ACTIVITY_UPDATE)
                    .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", driving));
            drive(12);
            assertEquals(View.VISIBLE, home.findViewById(R.id.record_debug_info).getVisibility());
            assertTrue(text(home, R.id.record_debug_info).startsWith("Current activity:"));
        } finally {
            System.clearProperty("mydrive.debug");
        }
    }
}
