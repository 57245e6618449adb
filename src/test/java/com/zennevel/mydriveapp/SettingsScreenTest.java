package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.status.StatusActivity;
import com.zennevel.mydriveapp.utils.PreferencesHelper;
import com.zennevel.mydriveapp.wizard.WizardActivity;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.telematics.services.TripUploaderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.DriveServer;

/** The settings screen from Home: each row changes what its reader then sees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsScreenTest {
    private DriveServer server;
    private String subscriptionId;
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void openSettings() throws Exception {
        server = DriveServer.start();
        DriveServer.Account account = new DriveServer.Account();
        account.form = new JsonObject();
        server.accounts.put(account.subscriptionId, account);
        subscriptionId = account.subscriptionId;
        DriveSdk.getUserStore().saveUser(new User().withSubscriptionId(subscriptionId).withAuthorizationToken(account.token));
        DriveSdk.getUserStore().setActiveSubscription(subscriptionId);
        LocalePrefs.setTermsAccepted(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        home.getNavigator().showScreenFor(5);
        idle();
        list = home.findViewById(R.id.settings_list);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(String title) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.list_item_title);
            if (label != null && title.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** A tap as the row listener sees it: a touch down and up on the row. */
    private void tap(String title) {
        View row = row(title);
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void toggle(int title) {
        row(home.getString(title)).findViewById(R.id.list_item_selectable).performClick();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void togglesWriteWhatTheirRowsAndTheSdkRead() {
        toggle(R.string.wifi_only);
        toggle(R.string.analytics_accept);
        assertTrue(DriveSdk.isWifiOnly());
        assertFalse(PreferencesHelper.getBoolean(home, "analytics_accept", true));
        row("Settings: preference mute notifications").findViewById(R.id.list_item_selectable).performClick();
        assertTrue(DriveSdk.isNotificationsMuted());

        String battery = home.getString(R.string.autostart_battery_threshold);
        boolean autostart = DriveSdk.isAutostartEnabled();
        assertEquals(autostart, row(battery) != null);
        toggle(R.string.autostart);
        assertEquals(!autostart, DriveSdk.isAutostartEnabled());
        assertEquals(!autostart, row(battery) != null);
    }

    @Test
    public void batteryLevelAndUnitsAreStoredAndShown() {
        if (!DriveSdk.isAutostartEnabled()) toggle(R.string.autostart);
        tap(home.getString(R.string.autostart_battery_threshold));
        dialog().getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(40, DriveSdk.getMinBatteryLevel());
        assertEquals("40%", ((TextView) row(home.getString(R.string.autostart_battery_threshold))
                .findViewById(R.id.list_item_content)).getText().toString());

        tap(home.getString(R.string.units));
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(units.getListView()).performItemClick(0);
        idle();
        assertTrue(DriveSdk.isUsingMiles());
        assertEquals(home.getString(R.string.units_miles), ((TextView) row(home.getString(R.string.units))
                .findViewById(R.id.list_item_content)).getText().toString());
    }

    @Test
    public void gpsRefreshRunsToItsEnd() throws InterruptedException {
        tap(home.getString(R.string.settings_screen_flush_gps_title));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog progress = dialog();
        Thread.sleep(1500);
        idle();
        assertEquals(100, progress.getCurrentProgress());
        assertEquals(home.getString(R.string.settings_screen_flush_gps_complete), dialog().getContentView().getText().toString());
    }

    @Test
    public void leavingSettingsDuringTheGpsRefreshClosesItsProgress() {
        tap(home.getString(R.string.settings_screen_flush_gps_title));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog progress = dialog();
        home.getNavigator().showScreenFor(1);
        idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void statusCheckOpensTheStatusScreenAndLogoutResetsToTheWizard() {
        tap(home.getString(R.string.app_status_check));
        assertEquals(StatusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.getString(R.string.logout));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), next.getComponent().getClassName());
        assertNull(DriveSdk.getUser(subscriptionId));
    }

    /** The network changes to the given type; the uploader the SDK wakes for it runs to its end. */
    private void connect(int type) throws InterruptedException {
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        for (Intent started; (started = shadowOf(home.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(TripUploaderService.class.getName())) {
                TripUploaderService uploader = Robolectric.buildService(TripUploaderService.class, started).create().startCommand(0, 1).get();
                for (int i = 0; i < 100 && !shadowOf(uploader).isStoppedBySelf(); i++) {
                    Thread.sleep(50);
                    idle();
                }
            }
        }
    }

    @Test
    public void wifiOnlyKeepsTripsOffMobileDataUntilWifi() throws InterruptedException {
        DriveServer.Account account = server.accounts.get(subscriptionId);
        DriveSdk.getUserStore().saveUser(DriveSdk.getUser(subscriptionId)
                .withTripUrl(server.url().substring(0, server.url().length() - 1)).withTripKey(account.tripKey));
        Trip trip = DriveSdk.getTripStore().createTrip(subscriptionId, System.currentTimeMillis(), () -> "manual", null);
        DriveSdk.getTripStore().updateTripStatus(subscriptionId, trip, 4);
        toggle(R.string.wifi_only);

        connect(ConnectivityManager.TYPE_MOBILE);
        assertTrue(account.trips.isEmpty());
        connect(ConnectivityManager.TYPE_WIFI);
        assertEquals(1, account.trips.size());
    }
}
