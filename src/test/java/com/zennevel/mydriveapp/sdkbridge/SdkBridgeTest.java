package com.zennevel.mydriveapp.sdkbridge;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;

import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SyncConfig;
import com.zennevel.telematics.state.reason.StopReason;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import backend.DriveServer;
import com.zennevel.mydriveapp.ImmediateSchedulers;
import rx.Completable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's SDK facade, as ServiceFactory builds it for the wizard, the record screen and the tag
 * service, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkBridgeTest {
    private DriveServer server;
    private TelematicsSdkFacade sdk;

    @Before
    public void setUp() throws IOException {
        ImmediateSchedulers.install();
        server = DriveServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriveSdk.initialize(app, "client", "secret", "app", new SyncConfig.Builder().build(), null);
        Map<String, Object> form = new HashMap<>();
        form.put("email", "driver" + System.nanoTime() + "@example.com");
        DriveSdk.registerUser(form, "en", Completable.complete()).toBlocking().value();
        sdk = ServiceFactory.create(app, () -> "device-1");
    }

    @After
    public void tearDown() {
        DriveSdk.getSettingsStore().setCurrentStateMachine(10001);
        server.stop();
        ImmediateSchedulers.reset();
    }

    @Test
    public void verificationCodeIsTheOneTheServerSent() {
        String code = sdk.requestVerificationCode(new PhoneNumber("+44", "7700900123")).toBlocking().single();

        assertEquals(server.phoneCodes.get(0).get("code").getAsString(), code);
        assertEquals("+44 7700900123", server.phoneCodes.get(0).get("phone_number").getAsString());
        assertEquals("device-1", server.phoneCodes.get(0).get("device_id").getAsString());
    }

    @Test
    public void aTripTheTagRecordedAloneIsUploadedAsNotRecorded() {
        sdk.saveNotRecordedTrip(new Trip2(DateTime.now().minusHours(2), DateTime.now().minusHours(1)));

        assertEquals(1, server.unrecordedTrips.size());
    }

    @Test
    public void tripsStartAndStopForTheirReason() {
        sdk.startTrip(StopReason.MANUAL);
        assertEquals(10002, DriveSdk.getSettingsStore().getCurrentStateMachine());

        sdk.stopTrip(StopReason.TAG_DISCONNECTED);
        assertEquals(10001, DriveSdk.getSettingsStore().getCurrentStateMachine());
    }
}
