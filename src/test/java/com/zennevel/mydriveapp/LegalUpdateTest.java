package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevel.mydriveapp.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class LegalUpdateTest {

    private static List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                titles.add(((MaterialDialog) dialog).getTitleView().getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void homeAsksToAcceptNewerTermsAndDataAgreementOnce() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.registerUser("legal@example.com");
            Activity home = AppLauncher.follow(AppLauncher.launch());
            assertEquals(HomeActivity.class, home.getClass());
            assertEquals("[Application: terms and conditions update title, Application: data agreement update title]",
                    shownTitles().toString());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
                }
            }
            home.finish();
            AppLauncher.start(new Intent(home, HomeActivity.class));
            assertEquals("[]", shownTitles().toString());
        } finally {
            server.stop();
        }
    }
}
