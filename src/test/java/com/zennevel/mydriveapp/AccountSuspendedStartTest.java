package com.zennevel.mydriveapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.sdk.DriveSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * From the app's start: a driver whose account the server has suspended sees the account-suspended
 * sheet on the screens that carry it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSuspendedStartTest {

    private static int sheetVisibility(HomeActivity home) throws InterruptedException {
        View sheet = null;
        for (int i = 0; i < 50 && (sheet == null || sheet.getVisibility() != View.VISIBLE); i++) {
            shadowOf(getMainLooper()).idle();
            sheet = home.findViewById(R.id.account_suspended_bottom_sheet);
            Thread.sleep(50);
        }
        return sheet.getVisibility();
    }

    @Test
    public void aSuspendedDriverSeesTheSheetOnTheTripListRecordAndProfileScreens() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            AppLauncher.registerUser("suspended@example.com");
            server.addCommand(DriveSdk.getSubscriptionId(), "suspend", new JsonObject());
            RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
            DriveSdk.startService();
            RxJavaHooks.reset();

            HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
            home.getNavigator().showScreenFor(1);
            assertEquals(View.VISIBLE, sheetVisibility(home));
            home.getNavigator().showScreenFor(3);
            assertEquals(View.VISIBLE, sheetVisibility(home));
            home.getNavigator().showScreenFor(2);
            assertEquals(View.VISIBLE, sheetVisibility(home));
        } finally {
            server.stop();
        }
    }
}
