package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.manageprofiles.ManageProfilesActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.wizard.WizardActivity;
import com.zennevel.sdk.DriveSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.DriveServer;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Manage profiles, opened from the drawer of Home with two registered cars. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ManageProfilesScreenTest {
    private DriveServer server;
    private String golf, polo;
    private HomeActivity home;
    private ManageProfilesActivity screen;
    private RecyclerView list;

    /** A car's account as the server and the SDK keep it after registration; it becomes the current one. */
    private String register(String contract, String car) {
        DriveServer.Account account = new DriveServer.Account();
        account.form = new JsonObject();
        account.form.addProperty("contract_id", contract);
        server.accounts.put(account.subscriptionId, account);
        User user = new User().withSubscriptionId(account.subscriptionId).withContractId(contract)
                .withAuthorizationToken(account.token);
        user.getBluetoothTags().add(new BluetoothTag("tag-" + contract, car));
        DriveSdk.getUserStore().saveUser(user);
        DriveSdk.getUserStore().setActiveSubscription(account.subscriptionId);
        return account.subscriptionId;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void openFromTheDrawer() throws Exception {
        server = DriveServer.start();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // an earlier test of the sandbox may have left an immediate main-thread scheduler cached
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("application.settings.has_multiple_account_support", "true").commit();
        golf = register("C-1", "Golf");
        polo = register("C-2", "Polo");
        LocalePrefs.setTermsAccepted(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        idle();
        RecyclerView drawer = home.findViewById(R.id.drawer_recycler_view);
        drawer.getChildAt(0).performClick();
        row(drawer, "Contract: manage users").performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        screen = (ManageProfilesActivity) AppLauncher.start(open);
        idle();
        list = screen.findViewById(R.id.profiles_list);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
        server.stop();
    }

    private static View row(RecyclerView list, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.car_name, R.id.add_profile, R.id.manage_item_text}) {
                TextView label = row.findViewById(id);
                if (label != null && text.contentEquals(label.getText())) return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void deleteAfterLongPress(String car) {
        row(list, car).performLongClick();
        ((TextView) screen.findViewById(R.id.delete_profile)).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsTheCurrentCarFirstWithContractAndLastConnection() {
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Polo", text(list.getChildAt(0), R.id.car_name));
        assertEquals("Manage users: contract C-2", text(list.getChildAt(0), R.id.contract_id));
        assertEquals("Golf", text(list.getChildAt(1), R.id.car_name));
        assertTrue(text(list.getChildAt(1), R.id.extra_info).startsWith("Manage users: last connected "));
        assertEquals("Manage users: manage users", ((android.support.v7.app.AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void tappingAnotherCarSwitchesToItAndRestartsHome() {
        row(list, "Golf").performClick();
        idle();
        assertEquals(golf, DriveSdk.getSubscriptionId());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingTheOtherCarKeepsTheCurrentAndDeletingTheLastOpensTheWizard() {
        deleteAfterLongPress("Golf");
        assertNull(DriveSdk.getUser(golf));
        assertEquals(polo, DriveSdk.getSubscriptionId());

        deleteAfterLongPress("Polo");
        assertNull(DriveSdk.getUser(polo));
        assertEquals(WizardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingACarAsksAndOpensTheWizardWithItsCancelButton() {
        row(list, "Manage users: add user").performClick();
        assertEquals("Manage users: add user dialog message", dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent wizard = shadowOf(screen).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), wizard.getComponent().getClassName());
        assertTrue(wizard.getBooleanExtra("showCancelButton", false));
    }

    @Test
    public void upReturnsHome() {
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(HomeActivity.class.getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
    }
}
