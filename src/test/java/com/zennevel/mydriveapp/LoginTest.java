package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import backend.DriveServer;

/** The register screen as the default config gives it: a login form with a password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private DriveServer server;
    private Activity screen;

    @Before
    public void start() throws Exception {
        server = DriveServer.start();
        screen = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    private TextView view(int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.container).findViewById(id);
    }

    @Test
    public void aUserLogsInAndIsWelcomedHome() throws Exception {
        view(R.id.register_input1).setText("driver@example.com");
        view(R.id.register_input2).setText("Secret12");
        view(R.id.register_button1).performClick();
        Activity welcome = AppLauncher.follow(screen);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertEquals("driver@example.com", server.accounts.values().iterator().next().form.get("email").getAsString());
        assertEquals("Welcome: detail", ((TextView) welcome.findViewById(R.id.welcome_info)).getText().toString());
        welcome.findViewById(R.id.welcome_button).performClick();
        assertEquals(HomeActivity.class, AppLauncher.follow(welcome).getClass());
    }

    /** An account the server replacement already holds, made by an earlier registration. */
    private void knownAccount(String email) {
        DriveServer.Account account = new DriveServer.Account();
        account.form = new JsonObject();
        account.form.addProperty("email", email);
        server.accounts.put(account.subscriptionId, account);
    }

    @Test
    public void aRefusedRegistrationShowsItsError() throws Exception {
        knownAccount("driver@example.com");
        view(R.id.register_input1).setText("driver@example.com");
        view(R.id.register_input2).setText("Secret12");
        view(R.id.register_button1).performClick();
        assertEquals(screen, AppLauncher.follow(screen));
        assertEquals(screen.getString(R.string.activation_failed_duplicate_email),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void aForgottenPasswordIsResetOnTheServer() throws Exception {
        knownAccount("driver@example.com");
        view(R.id.register_button3).performClick();
        view(R.id.register_input1).setText("driver@example.com");
        view(R.id.register_button1).performClick();
        AppLauncher.follow(screen);
        assertEquals("driver@example.com", server.passwordResets.get(0).get("email").getAsString());
        assertEquals(screen.getString(R.string.password_reset_success_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordResetTheServerRefusesShowsTheOtherFailure() throws Exception {
        view(R.id.register_button3).performClick();
        view(R.id.register_input1).setText("nobody@example.com");
        view(R.id.register_button1).performClick();
        assertEquals(screen, AppLauncher.follow(screen));
        assertTrue(server.passwordResets.isEmpty());
        assertEquals(screen.getString(R.string.activation_failed_other),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    private String error(int id) {
        CharSequence error = view(id).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void theLoginFormNamesEachWrongField() throws Exception {
        view(R.id.register_button1).performClick();
        assertEquals(screen.getString(R.string.registerErrorEmptyEmail), error(R.id.register_input1));
        view(R.id.register_input1).setText("driver");
        view(R.id.register_button1).performClick();
        assertEquals(screen.getString(R.string.registerErrorInvalidEmail), error(R.id.register_input1));
        view(R.id.register_input1).setText("driver@example.com");
        view(R.id.register_button1).performClick();
        assertEquals(null, error(R.id.register_input1));
        assertEquals(screen.getString(R.string.registerErrorEmptyPassword), error(R.id.register_input2));
        assertTrue(server.accounts.isEmpty());
    }

    @Test
    public void aNewRegistrationNeedsMatchingPasswordsAndTheTermsThenIsWelcomed() throws Exception {
        view(R.id.register_button2).performClick();
        view(R.id.register_input1).setText("new@example.com");
        view(R.id.register_input2).setText("secret");
        view(R.id.register_button1).performClick();
        assertEquals(screen.getString(R.string.registerErrorInvalidPassword), error(R.id.register_input2));
        assertEquals(screen.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        view(R.id.register_input2).setText("Secret12");
        view(R.id.register_input3).setText("Secret13");
        view(R.id.register_input4).setText("1985");
        view(R.id.register_button1).performClick();
        assertEquals(screen.getString(R.string.registerErrorMismatchingPassword), error(R.id.register_input3));
        view(R.id.register_input3).setText("Secret12");
        view(R.id.register_button1).performClick();
        assertEquals(screen.getString(R.string.terms_dialog_message),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        ((CheckBox) view(R.id.register_checkbox_1)).setChecked(true);
        ((CheckBox) view(R.id.register_checkbox_2)).setChecked(true);
        view(R.id.register_button1).performClick();
        assertEquals(WelcomeActivity.class, AppLauncher.follow(screen).getClass());
        assertEquals("1985", server.accounts.values().iterator().next().form.get("birth_year").getAsString());
    }
}
