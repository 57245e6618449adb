package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zennevel.mydriveapp.register.RequestPermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
