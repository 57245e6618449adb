package com.zennevel.mydriveapp.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.AppLauncher;
import com.zennevel.mydriveapp.ImmediateSchedulers;
import com.zennevel.mydriveapp.emergency.EmergencyContactsActivity;
import com.zennevel.mydriveapp.utils.ConfigLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.DriveServer;

/** The status screen: each row shows the device's state, and a tap on a failing row fixes it. */
@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {

    private DriveServer server;

    @Before
    public void immediateSchedulers() throws IOException {
        server = DriveServer.start();
        ImmediateSchedulers.install();
    }

    @After
    public void resetSchedulers() {
        server.stop();
        ImmediateSchedulers.reset();
    }

    private static String value(View row) {
        return ((TextView) row.findViewById(R.id.status_value)).getText().toString();
    }

    @Test
    public void failingRowsShowOffAndTheirTapsFixThem() {
        BluetoothAdapter.getDefaultAdapter().disable();
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        String off = ConfigLoader.getString(activity, "status_check_screen.translations.check_value_off");

        View bluetooth = activity.findViewById(R.id.status_bluetooth_item);
        assertEquals(off, value(bluetooth));
        bluetooth.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        activity.findViewById(R.id.status_gps_item).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        View data = activity.findViewById(R.id.status_data_item);
        assertEquals(off, value(data));
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        data.performClick();
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThresholdAboveTheBatteryLevelShowsTheInfoDialog() {
        // the threshold is the registered driver's
        AppLauncher.registerUser("battery@example.com");
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));

        activity.findViewById(R.id.status_phone_battery_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog levels = (MaterialDialog) ShadowDialog.getLatestDialog();
        levels.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        levels.getActionButton(DialogAction.POSITIVE).performClick();

        MaterialDialog info = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(ConfigLoader.getString(activity, "autostart.translations.battery_below_minimum_level_message"),
                info.getContentView().getText().toString());
        View row = activity.findViewById(R.id.status_phone_battery_item);
        assertEquals("Status check: phone battery current percentage 10%", ((TextView) row.findViewById(R.id.status_description)).getText().toString());
        assertEquals("Status check: phone battery threshold percentage 40%", value(row));
    }

    @Test
    public void theEmergencyItemOpensTheEmergencyContacts() {
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        Menu menu = new PopupMenu(activity, null).getMenu();

        activity.onCreateOptionsMenu(menu);
        menu.performIdentifierAction(R.id.action_emergency, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmergencyContactsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
