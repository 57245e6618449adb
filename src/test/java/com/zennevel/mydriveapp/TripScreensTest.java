package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.DriveServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.trips.TripMapFragment;
import com.zennevel.mydriveapp.trips.TripMessageDetailFragment;
import com.zennevel.sdk.DriveSdk;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The trip screens from Home, with trips on the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TripScreensTest {
    private DriveServer server;
    private HomeActivity home;

    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void openHomeWithTwoTrips() throws Exception {
        server = DriveServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppLauncher.registerUser("driver@example.com");
        String subscription = DriveSdk.getSubscriptionId();
        server.putTrip(subscription, json("{\"id\":\"early\",\"start_time\":\"2026-12-01T08:00:00.000Z\",\"end_time\":\"2026-12-01T08:30:00.000Z\","
                + "\"distance\":20,\"start_address\":\"Home\",\"end_address\":\"Shop\",\"event_based_messages\":[{\"title\":\"Speeding\",\"code\":\"SP1\","
                + "\"severity_band\":\"high\",\"address\":\"Ring road\",\"start_time\":\"2026-12-01T08:10:00.000Z\"}]}"));
        server.putTrip(subscription, json("{\"id\":\"late\",\"start_time\":\"2026-12-02T08:00:00.000Z\",\"end_time\":\"2026-12-02T08:45:00.000Z\","
                + "\"distance\":30,\"start_address\":\"Home\",\"end_address\":\"Work\",\"simplified_geometry\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\","
                + "\"event_based_messages\":[{\"title\":\"Harsh braking\",\"code\":\"HB1\",\"severity_band\":\"ex_high\",\"address\":\"Main road\","
                + "\"geometry\":\"_p~iF~ps|U_ulLnnqC\",\"start_time\":\"2026-12-02T08:10:00.000Z\"}]}"));
        Activity screen = AppLauncher.follow(AppLauncher.launch());
        assertEquals(HomeActivity.class, screen.getClass());
        home = (HomeActivity) screen;
        waitFor(() -> list(R.id.trip_list) != null && list(R.id.trip_list).getAdapter() != null
                && list(R.id.trip_list).getAdapter().getItemCount() == 4);
    }

    @Test
    public void theListShowsTheTripsNewestFirstEachInItsRow() {
        assertEquals("Trip list: trip from to Home Work", rowText(R.id.trip_list, 1, R.id.trip_list_item_title));
        assertEquals("1", rowText(R.id.trip_list, 1, R.id.trip_list_event_count));
        assertEquals("Trip list: trip from to Home Shop", rowText(R.id.trip_list, 2, R.id.trip_list_item_title));
    }

    @Test
    public void aTappedTripOpensItsDetailWithOneRowPerEvent() {
        tap(R.id.trip_list, 1);
        waitFor(() -> list(R.id.trip_detail_list) != null && list(R.id.trip_detail_list).getAdapter().getItemCount() > 0);
        RecyclerView detail = list(R.id.trip_detail_list);
        assertEquals(5, detail.getAdapter().getItemViewType(3));
        assertTrue(rowText(R.id.trip_detail_list, 3, R.id.trip_detail_footer).endsWith(" - Main road"));
    }

    @Test
    public void aTripWithoutGeometryOpensItsDetailWithItsEvent() {
        tap(R.id.trip_list, 2);
        waitFor(() -> list(R.id.trip_detail_list) != null && list(R.id.trip_detail_list).getAdapter().getItemCount() > 0);
        assertTrue(rowText(R.id.trip_detail_list, 3, R.id.trip_detail_footer).endsWith(" - Ring road"));
    }

    @Test
    public void theDetailMapOpensTheFullMapWithTheRouteAndTheEvent() {
        tap(R.id.trip_list, 1);
        waitFor(() -> list(R.id.trip_detail_list) != null && list(R.id.trip_detail_list).getAdapter().getItemCount() > 0);
        tap(R.id.trip_detail_list, 0);
        GoogleMap[] map = new GoogleMap[1];
        waitFor(() -> current() instanceof TripMapFragment);
        ((TripMapFragment) current()).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && !map[0].polylines.isEmpty());
        assertEquals(2, map[0].polylines.size());
        assertEquals(3, map[0].markers.size());
        assertEquals(new LatLng(38.5, -126.453), map[0].camera.bounds.southwest);
    }

    @Test
    public void aTappedEventOpensItsDetailWithTitleAddressAndCode() {
        tap(R.id.trip_list, 1);
        waitFor(() -> list(R.id.trip_detail_list) != null && list(R.id.trip_detail_list).getAdapter().getItemCount() > 0);
        tap(R.id.trip_detail_list, 3);
        waitFor(() -> current() instanceof TripMessageDetailFragment && list(R.id.trip_detail_list).getAdapter().getItemCount() == 3);
        assertEquals("Harsh braking", rowText(R.id.trip_detail_list, 1, R.id.trip_detail_title));
        assertTrue(rowText(R.id.trip_detail_list, 1, R.id.trip_detail_footer).endsWith(" - Main road"));
        assertEquals("HB1", rowText(R.id.trip_detail_list, 2, R.id.trip_detail_title));
    }

    @Test
    public void aHiddenTripLeavesTheListAndStaysHidden() throws Exception {
        row(R.id.trip_list, 2).findViewById(R.id.trip_list_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_hide_trip).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> list(R.id.trip_list).getAdapter().getItemCount() == 3);
        assertEquals("Trip list: trip from to Home Work", rowText(R.id.trip_list, 1, R.id.trip_list_item_title));

        home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        waitFor(() -> list(R.id.trip_list).getAdapter() != null && list(R.id.trip_list).getAdapter().getItemCount() == 3);
        assertEquals("Trip list: trip from to Home Work", rowText(R.id.trip_list, 1, R.id.trip_list_item_title));
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private View row(int list, int position) {
        list(list).scrollToPosition(position);
        waitFor(() -> list(list).findViewHolderForAdapterPosition(position) != null);
        return list(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private void tap(int list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        list(list).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list(list).dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }
}
