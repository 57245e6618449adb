package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;

import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.wizard.WizardActivity;

import com.mydrive.axa.drivesave.R;
import org.robolectric.shadows.ShadowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private DriveServer server;

    @Before
    public void start() throws Exception {
        server = DriveServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    static Activity pastPermissions() throws Exception {
        Activity screen = AppLauncher.follow(AppLauncher.launch());
        screen.findViewById(R.id.request_permissions_button).performClick();
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        // The host answers the request as Android does once the user has granted it.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return AppLauncher.follow(screen);
    }

    private static TextView view(Activity wizard, int id) {
        shadowOf(getMainLooper()).idle();
        return wizard.findViewById(R.id.wizard_current_step).findViewById(id);
    }

    @Test
    public void aNewUserGoesThroughTheWizardToHome() throws Exception {
        Activity wizard = pastPermissions();
        assertEquals(WizardActivity.class, wizard.getClass());
        for (String title : new String[]{"Welcome", "Terms and conditions", "Request bluetooth"}) {
            assertEquals(title, view(wizard, R.id.wizard_title).getText().toString());
            view(wizard, R.id.wizard_continue).performClick();
        }
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals("Contract id", view(wizard, R.id.wizard_title).getText().toString());
        view(wizard, R.id.wizard_contract_id).setText("AB1234");
        view(wizard, R.id.wizard_continue).performClick();
        view(wizard, R.id.wizard_phone_number).setText("7700900123");
        view(wizard, R.id.wizard_continue).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 100 && server.phoneCodes.isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("+44 7700900123", server.phoneCodes.get(0).get("phone_number").getAsString());
        String code = server.phoneCodes.get(0).get("code").getAsString();
        // The code the server answers reaches the step a moment later; the user types it until the
        // step takes it.
        for (int i = 0; i < 100 && view(wizard, R.id.wizard_verification_code) != null; i++) {
            view(wizard, R.id.wizard_verification_code).setText(code);
            Thread.sleep(50);
        }
        assertEquals("Ready", view(wizard, R.id.wizard_title).getText().toString());
        view(wizard, R.id.wizard_continue).performClick();
        assertEquals(HomeActivity.class, AppLauncher.follow(wizard).getClass());
    }

    @Test
    public void refusedPermissionsKeepTheScreen() throws Exception {
        Activity screen = AppLauncher.follow(AppLauncher.launch());
        screen.findViewById(R.id.request_permissions_button).performClick();
        shadowOf(screen).getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        assertEquals(screen, AppLauncher.follow(screen));
    }

    @Test
    public void aWizardOpenedWithCancelClosesOnCancel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WizardActivity.class).putExtra("showCancelButton", true);
        Activity wizard = AppLauncher.start(intent);
        view(wizard, R.id.wizard_cancel).performClick();
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aWrongContractIdIsRefusedWithItsMessage() throws Exception {
        Activity wizard = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), WizardActivity.class));
        for (int step = 0; step < 3; step++) {
            view(wizard, R.id.wizard_continue).performClick();
        }
        view(wizard, R.id.wizard_contract_id).setText("AB!");
        assertEquals("Contract id: input error", ((TextInputLayout) wizard.findViewById(R.id.wizard_contract_id_layout)).getError().toString());
        assertFalse(view(wizard, R.id.wizard_continue).isEnabled());
    }
}
