package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository;
import com.zennevel.mydriveapp.register.RequestPermissionsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserIsAskedForPermissionsFirst() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            Activity screen = AppLauncher.follow(AppLauncher.launch());
            assertEquals(RequestPermissionsActivity.class, screen.getClass());
        } finally {
            server.stop();
        }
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
}
