package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import backend.DriveServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.register.TermsViewActivity;
import com.zennevel.mydriveapp.register.welcome.WelcomeActivity;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.wizard.WizardActivity;
import com.zennevel.sdk.DriveSdk;
import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.TagFixture;
import it.elvotia.android.microboxlib.receivers.BTLEScanReceiver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private static final String TAG = "AA:BB:CC:DD:EE:09";
    private DriveServer server;

    @Before
    public void start() throws Exception {
        server = DriveServer.start();
    }

    @After
    public void stop() {
        server.stop();
        RxJavaHooks.reset();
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

    private static void next(Activity wizard, String title) {
        assertEquals(title, view(wizard, R.id.wizard_title).getText().toString());
        view(wizard, R.id.wizard_continue).performClick();
    }

    /** The tag's library behind its licence check, its service running, and a tag in reach. */
    static TagFixture tagInReach(DriveServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TagFixture.behindLicence(app, 1, server.url());
        MyDriveBluetoothManager.init(app, null, server.url());
        Robolectric.setupService(MicroboxServiceV2.class);
        return new TagFixture(TAG, 4711, 80, "3.2");
    }

    /** The tag advertises until the pairing step takes it (the step takes a result each half second). */
    static void advertise(Activity wizard, TagFixture tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && "Pair beacon".equals(view(wizard, R.id.wizard_title).getText().toString()); i++) {
            new BTLEScanReceiver().onReceive(app, new Intent(app, BTLEScanReceiver.class).putParcelableArrayListExtra(
                    BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, new ArrayList<>(Collections.singletonList(new ScanResult(tag.device, null, -60, 0)))));
            Thread.sleep(100);
        }
    }

    @Test
    public void aNewUserPairsTheTagAndIsRegisteredOnTheWayHome() throws Exception {
        Activity wizard = pastPermissions();
        assertEquals(WizardActivity.class, wizard.getClass());
        for (String title : new String[]{"Welcome", "Terms and conditions", "Request bluetooth"})
            next(wizard, title);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        TagFixture tag = tagInReach(server);
        next(wizard, "Install beacon");
        view(wizard, R.id.wizard_contract_id).setText("AB1234");
        next(wizard, "Contract id");
        assertEquals("Pair beacon", view(wizard, R.id.wizard_title).getText().toString());
        advertise(wizard, tag);
        next(wizard, "Pair beacon successful");
        view(wizard, R.id.wizard_phone_number).setText("7700900123");
        next(wizard, "Phone number");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TagFixture.await(() -> !server.phoneCodes.isEmpty());
        assertEquals("+44 7700900123", server.phoneCodes.get(0).get("phone_number").getAsString());
        String code = server.phoneCodes.get(0).get("code").getAsString();
        // The code the server answers reaches the step a moment later; the user types it until the
        // step takes it.
        for (int i = 0; i < 100 && view(wizard, R.id.wizard_verification_code) != null; i++) {
            view(wizard, R.id.wizard_verification_code).setText(code);
            Thread.sleep(50);
        }
        TagFixture.await(() -> "Ready".equals(view(wizard, R.id.wizard_title).getText().toString()));
        next(wizard, "Ready");
        assertEquals(HomeActivity.class, AppLauncher.follow(wizard).getClass());

        JsonObject registration = server.accounts.get(DriveSdk.getSubscriptionId()).form;
        assertEquals("AB1234", registration.get("contract_id").getAsString());
        assertEquals(TAG, registration.getAsJsonObject("registration_data").get("bluetooth_tag_id").getAsString());
        assertEquals(TAG, DriveSdk.getUser(DriveSdk.getSubscriptionId()).getBluetoothTags().get(0).getTagId());
    }

    /** A wizard of these steps, as the server's config may name them, opened on its own intent. */
    private static Activity wizardOf(String... steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigLoader.applyBackendConfig(app, new LocalFileContentProvider(), "{\"application\":{\"settings\":{\"wizard_sequence\":"
                + new com.google.gson.Gson().toJson(steps) + "}}}");
        return AppLauncher.start(new Intent(app, WizardActivity.class));
    }

    @Test
    public void aTagNotFoundTwiceAsksToGoBackToTheContractIdOrToRetry() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        TagFixture tag = tagInReach(server);
        Activity wizard = wizardOf("wizard_contract_id_screen", "wizard_pair_beacon_screen", "wizard_pair_beacon_successful_screen");
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            view(wizard, R.id.wizard_contract_id).setText("AB1234");
            next(wizard, "Contract id");
            assertEquals("Pair beacon", view(wizard, R.id.wizard_title).getText().toString());
            for (int scan = 0; scan < 2; scan++) {
                clock.advanceTimeBy(61, TimeUnit.SECONDS);
                shadowOf(getMainLooper()).idle();
            }
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Error beacon not found: detail", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(button).performClick();
        }
        shadowOf(getMainLooper()).idle();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        advertise(wizard, tag);
        assertEquals("Pair beacon successful", view(wizard, R.id.wizard_title).getText().toString());
    }

    @Test
    public void aFailedActivationShowsItsErrorAndRetries() throws Exception {
        TagFixture tag = tagInReach(server);
        Activity wizard = wizardOf("wizard_contract_id_screen", "wizard_pair_beacon_screen", "wizard_phone_number_screen",
                "wizard_activation_screen", "wizard_ready_screen");
        view(wizard, R.id.wizard_contract_id).setText("AB1234");
        next(wizard, "Contract id");
        advertise(wizard, tag);
        view(wizard, R.id.wizard_phone_number).setText("7700900123");
        server.stop();
        next(wizard, "Phone number");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TagFixture.await(() -> wizard.findViewById(R.id.wizard_retry_button).isShown());
        assertEquals("Activation: error title", view(wizard, R.id.wizard_error_title).getText().toString());
        assertEquals("Activation: error message", view(wizard, R.id.wizard_error_message).getText().toString());
        server = DriveServer.start();
        view(wizard, R.id.wizard_retry_button).performClick();
        TagFixture.await(() -> "Ready".equals(view(wizard, R.id.wizard_title).getText().toString()));
        assertEquals(1, server.accounts.size());
    }

    private static Intent clickLink(Activity wizard, int link) {
        TextView text = view(wizard, R.id.wizard_description);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[link].onClick(text);
        return shadowOf(wizard).getNextStartedActivity();
    }

    /** The error steps show where the sequence names them; links in a step's text open the terms, a local page or the browser. */
    @Test
    public void errorStepsShowWhereTheSequenceNamesThemAndLinksOpenTheirPages() throws Exception {
        ConfigLoader.applyBackendConfig(RuntimeEnvironment.getApplication(), new LocalFileContentProvider(), "{\"wizard_terms_and_conditions_screen\":"
                + "{\"translations\":{\"detail\":\"<a href=''>terms</a> <a href='file:///android_asset/faq.html'>FAQ</a> <a href='https://example.org/'>site</a>\"}}}");
        Activity wizard = wizardOf("wizard_terms_and_conditions_screen", "wizard_error_no_data_screen", "wizard_error_contract_id_screen");
        assertEquals(TermsViewActivity.class.getName(), clickLink(wizard, 0).getComponent().getClassName());
        Activity page = AppLauncher.start(clickLink(wizard, 1));
        assertEquals("file:///android_asset/faq.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        Intent outside = clickLink(wizard, 2);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/", outside.getDataString());

        next(wizard, "Terms and conditions");
        assertEquals("Error no data: subtitle", view(wizard, R.id.wizard_subtitle).getText().toString());
        next(wizard, "Error no data");
        next(wizard, "Error contract id");
        assertEquals(HomeActivity.class, AppLauncher.follow(wizard).getClass());
    }

    /** Without a wizard in the config, a new user accepts the terms and registers, then is welcomed home. */
    @Test
    public void withoutAWizardANewUserGoesThroughTermsAndRegistrationToWelcomeAndHome() throws Exception {
        ConfigLoader.applyBackendConfig(RuntimeEnvironment.getApplication(), new LocalFileContentProvider(),
                "{\"application\":{\"settings\":{\"wizard_sequence\":[]}}}");
        Activity terms = pastPermissions();
        terms.findViewById(R.id.terms_button_accept).performClick();
        Activity register = AppLauncher.follow(terms);
        register.findViewById(R.id.register_button2).performClick();
        shadowOf(getMainLooper()).idle();
        ((TextView) register.findViewById(R.id.register_input1)).setText("new@example.com");
        ((TextView) register.findViewById(R.id.register_input2)).setText("Secret12");
        ((TextView) register.findViewById(R.id.register_input3)).setText("Secret12");
        ((TextView) register.findViewById(R.id.register_input4)).setText("1985");
        ((CheckBox) register.findViewById(R.id.register_checkbox_1)).setChecked(true);
        ((CheckBox) register.findViewById(R.id.register_checkbox_2)).setChecked(true);
        register.findViewById(R.id.register_button1).performClick();
        Activity welcome = AppLauncher.follow(register);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        welcome.findViewById(R.id.welcome_button).performClick();
        assertEquals(HomeActivity.class, AppLauncher.follow(welcome).getClass());
        assertEquals("new@example.com", server.accounts.get(DriveSdk.getSubscriptionId()).form.get("email").getAsString());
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
        for (int step = 0; step < 4; step++) {
            view(wizard, R.id.wizard_continue).performClick();
        }
        view(wizard, R.id.wizard_contract_id).setText("AB!");
        assertEquals("Contract id: input error", ((TextInputLayout) wizard.findViewById(R.id.wizard_contract_id_layout)).getError().toString());
        assertFalse(view(wizard, R.id.wizard_continue).isEnabled());
    }
}
