package com.zennevel.mydriveapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.mydriveapp.AppLauncher;
import com.zennevel.mydriveapp.bluetooth.microbox.MicroBoxTagStatusAndroidService;
import com.zennevel.mydriveapp.emergency.EmergencyContactsActivity;
import com.zennevel.mydriveapp.manageprofiles.ManageProfilesActivity;
import com.zennevel.mydriveapp.wizard.WizardActivity;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.services.DataReceiverService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.DriveServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, reached from the app's start by a registered user: its drawer and menu, several cars, the
 * notification launches, the background services, the dialogs it shows and its back rules.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private DriveServer server;

    @Before
    public void startServer() throws Exception {
        server = DriveServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen a user registered with the server replacement reaches from the app's start. */
    private static HomeActivity home(String email) throws Exception {
        AppLauncher.registerUser(email);
        return (HomeActivity) AppLauncher.follow(AppLauncher.launch());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    private static List<MaterialDialog> dialogsTitled(String title) {
        List<MaterialDialog> titled = new ArrayList<>();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (title.contentEquals(((MaterialDialog) shown).getTitleView().getText())) titled.add((MaterialDialog) shown);
        }
        return titled;
    }

    /** Runs the SDK's heartbeat, which applies the commands the server holds for the driver. */
    private static void heartbeat() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        DriveSdk.startService();
        RxJavaHooks.reset();
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        HomeActivity home = home("drawer@example.com");
        RecyclerView drawer = home.findViewById(R.id.drawer_recycler_view);
        List<String> opened = new ArrayList<>();
        opened.add(screen(home));
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            drawer.measure(0, 0);
            drawer.layout(0, 0, 1000, 4000);
            RecyclerView.ViewHolder row = drawer.findViewHolderForAdapterPosition(i);
            row.itemView.performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(home.getSupportActionBar().getTitle().toString().isEmpty());
            opened.add(screen(home));
        }
        assertEquals(Arrays.asList("TripListFragment", "TripListFragment", "TripListFragment", "ProfileCombinedFragment",
                "RecordFragment", "InformationFragment", "SettingsFragment", "RewardsFragment", "FaqFragment",
                "AboutFragment", "DataProtectionFragment"), opened);
    }

    @Test
    public void theMenuSharesTheAppsLinkAndOpensTheEmergencyContacts() throws Exception {
        HomeActivity home = home("menu@example.com");
        Menu menu = ((Toolbar) home.findViewById(R.id.tool_bar)).getMenu();
        menu.performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_link), share.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.action_emergency, 0);
        assertEquals(EmergencyContactsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedFromTheRecordingNotificationHomeShowsTheRecordScreen() throws Exception {
        HomeActivity home = home("notified@example.com");
        Intent fromNotification = new Intent(home, HomeActivity.class).putExtra("intent_from_notifications", true);
        home = (HomeActivity) AppLauncher.start(fromNotification);
        shadowOf(getMainLooper()).idle();
        assertEquals("RecordFragment", screen(home));
        assertFalse(home.getIntent().hasExtra("intent_from_notifications"));
    }

    /** Two cars registered on this phone, the second one current; the first one has a trip on the server. */
    private String registerGolfThenPolo() {
        AppLauncher.registerUser("golf@example.com");
        String golf = DriveSdk.getSubscriptionId();
        DriveSdk.setBluetoothTag(golf, new BluetoothTag("tag-1", "Golf"));
        server.putTrip(golf, new JsonParser().parse("{\"start_time\":\"2026-12-01T08:00:00.000Z\","
                + "\"end_time\":\"2026-12-01T08:30:00.000Z\",\"distance\":20}").getAsJsonObject());
        AppLauncher.registerUser("polo@example.com");
        DriveSdk.setBluetoothTag(DriveSdk.getSubscriptionId(), new BluetoothTag("tag-2", "Polo"));
        return golf;
    }

    @Test
    public void withSeveralCarsTheDrawerHeaderShowsTheCurrentAndSwitchesToAnotherUnlessOffline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("application.settings.has_multiple_account_support", "true").commit();
        String golf = registerGolfThenPolo();
        HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        RecyclerView drawer = home.findViewById(R.id.drawer_recycler_view);
        RecyclerView trips = home.findViewById(R.id.trip_list);
        waitFor(() -> drawer.getChildCount() > 0);
        assertEquals("Polo", ((TextView) drawer.getChildAt(0).findViewById(R.id.drawer_header_car_name)).getText().toString());
        int emptyList = trips.getAdapter().getItemCount();

        drawer.getChildAt(0).performClick();
        waitFor(() -> drawer.getChildCount() == 3);
        assertEquals("Golf", ((TextView) drawer.getChildAt(1).findViewById(R.id.car_name)).getText().toString());
        drawer.getChildAt(2).performClick();
        assertEquals(ManageProfilesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        drawer.getChildAt(1).performClick();
        List<MaterialDialog> denied = dialogsTitled("Contract: action denied dialog title");
        assertEquals(1, denied.size());
        assertFalse(golf.equals(DriveSdk.getSubscriptionId()));
        denied.get(0).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        shadowOf(connectivity).setActiveNetworkInfo(network);
        drawer.getChildAt(1).performClick();
        waitFor(() -> golf.equals(DriveSdk.getSubscriptionId()));
        waitFor(() -> "Golf".contentEquals(((TextView) drawer.getChildAt(0).findViewById(R.id.drawer_header_car_name)).getText()));
        waitFor(() -> trips.getAdapter().getItemCount() > emptyList);
    }

    @Test
    public void openedFromAProfileNotificationHomeSwitchesToItsCarAndShowsTheProfile() throws Exception {
        String golf = registerGolfThenPolo();
        HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        Intent fromNotification = new Intent(home, HomeActivity.class)
                .putExtra("notification_action", "open_profile_screen").putExtra("subscription_id", golf);
        home = (HomeActivity) AppLauncher.start(fromNotification);
        shadowOf(getMainLooper()).idle();
        assertEquals(golf, DriveSdk.getSubscriptionId());
        assertEquals("ProfileCombinedFragment", screen(home));
        assertFalse(home.getIntent().hasExtra("subscription_id"));
    }

    /** The services started since the last call. */
    private static List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void homeStartsTrackingAsTheSdkSaysAndTheTagServiceWithTagAutostart() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("application.settings.has_tag_autostart", "true").commit();
        home("tracked@example.com");
        List<String> started = startedServices();
        assertTrue(started.contains(DataReceiverService.class.getName()));
        assertTrue(started.contains(MicroBoxTagStatusAndroidService.class.getName()));

        server.addCommand(DriveSdk.getSubscriptionId(), "deactivate", new JsonObject());
        heartbeat();
        startedServices();
        AppLauncher.follow(AppLauncher.launch());
        started = startedServices();
        assertFalse(started.contains(DataReceiverService.class.getName()));
        assertTrue(started.contains(MicroBoxTagStatusAndroidService.class.getName()));
    }

    @Test
    public void aPendingMilestoneShowsOnceAndOpensTheProfile() throws Exception {
        AppLauncher.registerUser("milestone@example.com");
        server.accounts.get(DriveSdk.getSubscriptionId()).messages.add(new JsonParser()
                .parse("{\"message\":\"First score\",\"message_code\":\"first_expert_score_low\"}").getAsJsonObject());
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // the app's next start, with the driver registered
        RuntimeEnvironment.getApplication().onTerminate();
        RuntimeEnvironment.getApplication().onCreate();
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        dialogsTitled("Milestones: first score title").get(0).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("ProfileCombinedFragment", screen(home));
        AppLauncher.follow(AppLauncher.launch());
        assertEquals(1, dialogsTitled("Milestones: first score title").size());
    }

    @Test
    public void aDriverTheServerNoLongerKnowsIsResetAndSentToTheWizard() throws Exception {
        HomeActivity home = home("forgotten@example.com");
        String subscription = DriveSdk.getSubscriptionId();
        server.accounts.clear();
        heartbeat();
        home.getNavigator().showScreenFor(2);
        assertEquals(WizardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(DriveSdk.getUser(subscription));
    }

    @Test
    public void eachEndedPolicyShowsItsDialogOnce() throws Exception {
        HomeActivity home = home("ended@example.com");
        for (String contract : new String[]{"C-9", "nil"}) {
            JsonObject notify = new JsonObject();
            notify.addProperty("notification_type", "auto_termination_policy_end");
            notify.addProperty("contract_id", contract);
            server.addCommand(DriveSdk.getSubscriptionId(), "notify", notify);
        }
        heartbeat();
        int shown = ShadowDialog.getShownDialogs().size();
        home.getNavigator().showScreenFor(2);
        List<String> messages = new ArrayList<>();
        for (Dialog ended : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertEquals("Application: popup terminate end of policy title", ((MaterialDialog) ended).getTitleView().getText().toString());
            messages.add(((MaterialDialog) ended).getContentView().getText().toString());
        }
        assertEquals(Arrays.asList("Application: popup terminate end of policy message C-9",
                "Application: popup terminate end of policy no id message"), messages);
        home.getNavigator().showScreenFor(1);
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backLeadsFromEachScreenAlongItsCodesParentsToTheTripsAndThenLeaves() throws Exception {
        HomeActivity home = home("back@example.com");
        List<String> visited = new ArrayList<>();
        for (int code : new int[]{90, 83, 103, -2, 104}) {
            home.getNavigator().showScreenFor(code);
            shadowOf(getMainLooper()).idle();
            visited.add(code + ":" + screen(home));
            for (int i = 0; i < 4 && !screen(home).equals("TripListFragment"); i++) {
                back(home);
                visited.add(screen(home));
            }
            assertTrue(code + " left the action bar hidden", home.getSupportActionBar().isShowing());
        }
        assertEquals(Arrays.asList("90:WebViewFragment", "AXAAccidentCheckListFragment", "InformationFragment", "TripListFragment",
                "83:RewardsWebFragment", "RewardsFragment", "TripListFragment",
                "103:UnderstandScoreFragment", "ProfileCombinedFragment", "TripListFragment",
                "-2:AxaEmergencyContactsFragment", "TripListFragment",
                "104:DataProtectionFragment", "InformationFragment", "TripListFragment"), visited);
        back(home);
        assertTrue(home.isFinishing());
    }

    private static void back(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }
}
