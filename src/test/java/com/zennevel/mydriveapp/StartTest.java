package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository;
import com.zennevel.mydriveapp.register.RequestPermissionsActivity;

import android.support.v7.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.splash.SplashActivity;
import com.zennevel.sdk.SdkStatus;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The screens a start shows, as the analytics backend (Answers) was told of them. */
    private static List<Object> screensSeenStarting() throws Exception {
        int before = Answers.getInstance().events.size();
        DriveServer server = DriveServer.start();
        try {
            assertEquals(RequestPermissionsActivity.class, AppLauncher.follow(AppLauncher.launch()).getClass());
        } finally {
            server.stop();
        }
        List<Object> screens = new ArrayList<>();
        for (AnswersEvent<?> event : Answers.getInstance().events.subList(before, Answers.getInstance().events.size())) {
            screens.add(event.attributes.get("contentName"));
        }
        return screens;
    }

    @Test
    public void aNewUserIsAskedForPermissionsFirst() throws Exception {
        assertEquals(Arrays.asList("start", "GpsAccept"), screensSeenStarting());
    }

    @Test
    public void noScreenIsSentToAnalyticsOnceTheUserDeclined() throws Exception {
        PreferencesHelper.setBoolean(RuntimeEnvironment.getApplication(), "analytics_accept", false);
        assertEquals(Collections.emptyList(), screensSeenStarting());
    }

    @Test
    public void aRegisteredUserWhoAcceptedTheTermsGoesHome() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.registerUser("home@example.com");
            Activity screen = AppLauncher.follow(AppLauncher.launch());
            assertEquals(com.zennevel.mydriveapp.home.HomeActivity.class, screen.getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSplashMovesAnOlderVersionsPhoneIntoThePhoneIdentifier() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit().putString("phone", "4471234").commit();
        File old = new File(context.getApplicationInfo().dataDir, "shared_prefs/UserDetails.xml");
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.follow(AppLauncher.launch());
        } finally {
            server.stop();
        }
        assertEquals("44", new PhoneIdentifierRepository(PreferenceManager.getDefaultSharedPreferences(context)).getPhoneIdentifier());
        assertFalse(old.exists());
    }

    /**
     * DriveSdk.initialize answered RE_REGISTRATION_REQUIRED at the Application's start (the
     * in-memory Realm stand-in never fails to open, so the answer is set where the Application keeps
     * it): the splash waits on a dialog that can't be cancelled, and its button routes on.
     */
    @Test
    public void theSplashAsksForReRegistrationWhenTheSdkSaysSo() throws Exception {
        Field status = MyDriveApplication.class.getDeclaredField("sdkStatus");
        status.setAccessible(true);
        status.set(RuntimeEnvironment.getApplication(), SdkStatus.RE_REGISTRATION_REQUIRED);
        DriveServer server = DriveServer.start();
        try {
            Activity splash = AppLauncher.follow(AppLauncher.launch());
            assertEquals(SplashActivity.class, splash.getClass());
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("reRegistrationDialog");
            assertFalse(dialog.isCancelable());
            AlertDialog alert = (AlertDialog) dialog.getDialog();
            assertTrue(alert.isShowing());
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(RequestPermissionsActivity.class, AppLauncher.follow(splash).getClass());
        } finally {
            server.stop();
        }
    }
}
