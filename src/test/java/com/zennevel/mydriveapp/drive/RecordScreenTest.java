package com.zennevel.mydriveapp.drive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.sdk.DriveSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import backend.DriveServer;

/** Manual recording from Home: start, the ticker, stop; and the way to location settings. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DriveServer server;

    @Before
    public void driver() throws IOException {
        server = DriveServer.start();
        DriveSdk.getUserStore().saveUser(new User().withSubscriptionId("s1").withAuthorizationToken("token"));
        DriveSdk.getUserStore().setActiveSubscription("s1");
        DriveSdk.getSettingsStore().setRecordingEnabled(true);
    }

    @After
    public void stopServer() {
        // The SDK's settings keep their first store for the whole run.
        DriveSdk.getSettingsStore().setRecordingEnabled(false);
        DriveSdk.getSettingsStore().setCurrentStateMachine(10001);
        server.stop();
    }

    private HomeActivity openRecordScreen() {
        Intent fromNotification = new Intent(app, HomeActivity.class).putExtra("intent_from_notifications", true);
        return Robolectric.buildActivity(HomeActivity.class, fromNotification).setup().get();
    }

    @Test
    public void recordStartsAManualTripTheTickerShowsItAndRecordAgainStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        HomeActivity home = openRecordScreen();
        View record = home.findViewById(R.id.record_button);

        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10002, DriveSdk.getStatus());
        assertEquals(ConfigLoader.getHtmlString(app, "record_screen.translations.new_trip_awaiting_location"),
                ((TextView) home.findViewById(R.id.record_message)).getText().toString());

        record.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10001, DriveSdk.getStatus());
    }

    @Test
    public void withLocationOffNoTripStartsAndLocationSettingsOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = openRecordScreen();

        home.findViewById(R.id.record_button).performClick();

        assertEquals(10001, DriveSdk.getStatus());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }
}
