package com.zennevel.telematics.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import rx.Completable;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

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
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        server = DriveServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriveSdk.initialize(app, "client", "secret", "app", new SyncConfig.Builder().build(), null);
        Map<String, Object> form = new HashMap<>();
        form.put("email", "driver" + System.nanoTime() + "@example.com");
        subscriptionId = DriveSdk.sendEventAsync(form, "en", Completable.complete()).toBlocking().value().getSubscriptionId();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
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
}

