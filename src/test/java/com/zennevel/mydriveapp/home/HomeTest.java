package com.zennevel.mydriveapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.support.v7.widget.RecyclerView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.AppLauncher;
import com.zennevel.mydriveapp.emergency.EmergencyContactsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.DriveServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Home, reached from the app's start by a registered user: its default screen and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.registerUser("drawer@example.com");
            HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
            RecyclerView drawer = home.findViewById(R.id.drawer_recycler_view);
            List<String> opened = new ArrayList<>();
            opened.add(home.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
            for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
                drawer.measure(0, 0);
                drawer.layout(0, 0, 1000, 4000);
                RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(i);
                row.itemView.performClick();
                shadowOf(getMainLooper()).idle();
                Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.container);
                assertFalse(home.getSupportActionBar().getTitle().toString().isEmpty());
                opened.add(screen.getClass().getSimpleName());
            }
            assertEquals(Arrays.asList("TripListFragment", "TripListFragment", "TripListFragment", "ProfileCombinedFragment",
                    "RecordFragment", "InformationFragment", "SettingsFragment", "RewardsFragment", "FaqFragment",
                    "AboutFragment", "DataProtectionFragment"), opened);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theMenuSharesTheAppsLinkAndOpensTheEmergencyContacts() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.registerUser("menu@example.com");
            HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
            Menu menu = ((Toolbar) home.findViewById(R.id.tool_bar)).getMenu();
            menu.performIdentifierAction(R.id.action_share, 0);
            Intent chooser = shadowOf(home).getNextStartedActivity();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(home.getString(R.string.share_link), share.getStringExtra(Intent.EXTRA_TEXT));
            menu.performIdentifierAction(R.id.action_emergency, 0);
            assertEquals(EmergencyContactsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void openedFromTheRecordingNotificationHomeShowsTheRecordScreen() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.registerUser("notified@example.com");
            HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
            Intent fromNotification = new Intent(home, HomeActivity.class).putExtra("intent_from_notifications", true);
            home = (HomeActivity) AppLauncher.start(fromNotification);
            shadowOf(getMainLooper()).idle();
            assertEquals("RecordFragment", home.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
            assertFalse(home.getIntent().hasExtra("intent_from_notifications"));
        } finally {
            server.stop();
        }
    }
}
