package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.TermsAcceptActivity;
import com.zennevel.mydriveapp.register.TermsViewActivity;
import com.zennevel.mydriveapp.register.UpgradeInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class TermsAndUpgradeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theTermsAreShownThenAcceptedBeforeRegistering() throws Exception {
        Activity terms = AppLauncher.start(new Intent(app, TermsAcceptActivity.class));
        terms.findViewById(R.id.terms_button_view).performClick();
        Activity page = AppLauncher.follow(terms);
        assertEquals(TermsViewActivity.class, page.getClass());
        assertEquals(app.getString(R.string.termsAndConditions), page.getTitle().toString());
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        terms = AppLauncher.start(new Intent(app, TermsAcceptActivity.class));
        terms.findViewById(R.id.terms_button_accept).performClick();
        assertEquals(RegisterActivity.class, AppLauncher.follow(terms).getClass());
        assertTrue(LocalePrefs.isTermsAccepted(app));
    }

    @Test
    public void upgradeInformationGoesHome() throws Exception {
        DriveServer server = DriveServer.start();
        try {
            AppLauncher.registerUser("upgrade@example.com");
            Activity upgrade = AppLauncher.start(new Intent(app, UpgradeInformationActivity.class));
            upgrade.findViewById(R.id.upgrade_information_button).performClick();
            assertEquals(HomeActivity.class, AppLauncher.follow(upgrade).getClass());
        } finally {
            server.stop();
        }
    }
}
