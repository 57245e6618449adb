package com.zennevel.mydriveapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;

/**
 * From the app's start: an empty trip list tells a driver without a connection to connect.
 */
@RunWith(RobolectricTestRunner.class)
public class TripListConnectivityStartTest {

    /** Opens the trip list afresh and waits for its no-trips message. */
    private static String noTripsMessage(HomeActivity home, String expected) throws InterruptedException {
        home.getNavigator().showScreenFor(3);
        shadowOf(getMainLooper()).idle();
        home.getNavigator().showScreenFor(1);
        TextView message = null;
        for (int i = 0; i < 50 && (message == null || !message.getText().toString().equals(expected)); i++) {
            shadowOf(getMainLooper()).idle();
            message = home.findViewById(R.id.no_trips_message);
            Thread.sleep(50);
        }
        return message.getText().toString();
    }

    @Test
    public void anEmptyTripListAsksForAConnectionOnlyWhenThereIsNone() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppLauncher.registerUser("offline@example.com");
            HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

            assertEquals("No trip: no trips message", noTripsMessage(home, "No trip: no trips message"));
            shadowOf(connectivity).setActiveNetworkInfo(null);
            assertEquals("No trip: wifi not enabled error", noTripsMessage(home, "No trip: wifi not enabled error"));
        } finally {
            server.stop();
        }
    }
}
