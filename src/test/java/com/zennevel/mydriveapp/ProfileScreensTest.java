package com.zennevel.mydriveapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.sdk.DriveSdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.DriveServer;

/**
 * The profile screens and rewards, from the app's start, with a registered user whose trips the
 * server replacement holds (it computes no scores).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    private DriveServer server;

    @Before
    public void setUp() throws Exception {
        server = DriveServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HomeActivity home(float... tripDistances) throws Exception {
        AppLauncher.registerUser("driver" + System.nanoTime() + "@example.com");
        for (float distance : tripDistances) {
            JsonObject trip = new JsonObject();
            trip.addProperty("distance", distance);
            server.putTrip(DriveSdk.getSubscriptionId(), trip);
        }
        return (HomeActivity) AppLauncher.follow(AppLauncher.launch());
    }

    private View profileScreen(HomeActivity home) {
        home.getNavigator().showProfileScreen();
        shadowOf(getMainLooper()).idle();
        Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.container);
        return screen.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Below the minimum distance there is no score: the header shows the distance still to go. */
    @Test
    public void combinedProfileShowsTheDistanceToGoWhileThereIsNoScore() throws Exception {
        View profile = profileScreen(home(12f, 18f));

        assertEquals("70", text(profile, R.id.profile_score));
        assertEquals("km", text(profile, R.id.profile_score_unit));
        assertEquals("Profile: profile no score explain1\n\nProfile: profile no score explain2", text(profile, R.id.profile_explanation));
        assertEquals("Profile: profile no ranking title", text(profile, R.id.profile_ranking));
        assertEquals("0", text(profile, R.id.profile_trip_progress_title));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_record_trip).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_buy_policy_button).getVisibility());
        assertFalse(((SwipeRefreshLayout) profile.findViewById(R.id.profile_swipe_refresh)).isRefreshing());

        profile.findViewById(R.id.profile_score_calculation_info).performClick();
        assertEquals("Profile widget how we calculate score", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.md_title));
    }

    /** Past the minimum distance the buy-policy button opens the policy page with the encrypted score. */
    @Test
    public void buyPolicyOpensThePolicyPageWithTheEncryptedUserData() throws Exception {
        HomeActivity home = home(150f);
        View profile = profileScreen(home);

        profile.findViewById(R.id.profile_buy_policy_button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        String url = open.getDataString();
        String prefix = "file:///android_asset/policy.html&daten=";
        assertTrue(url, url.startsWith(prefix));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest("drivesave-user-data".getBytes(StandardCharsets.UTF_8)), "AES"));
        String data = new String(cipher.doFinal(Base64.decode(url.substring(prefix.length()), Base64.URL_SAFE)), StandardCharsets.UTF_8);
        assertTrue(data, data.contains("score=0") && data.contains("telematicsID=" + DriveSdk.getTelematicsId()));
    }

    /** The widgets screen, when the server's config asks for it, shows the configured widget. */
    @Test
    public void widgetsProfileShowsTheConfiguredScoreSummary() throws Exception {
        HomeActivity home = home(12f, 18f);
        ConfigLoader.applyBackendConfig(home, new LocalFileContentProvider(),
                "{\"profile_screen\":{\"settings\":{\"use_widgets_screen\":true}},"
                        + "\"profile_screen_widget\":{\"settings\":{\"widgets\":[\"score_summary\"]}}}");
        View profile = profileScreen(home);

        RecyclerView widgets = profile.findViewById(R.id.widget_list);
        assertEquals(1, widgets.getAdapter().getItemCount());
        View summary = widgets.getChildAt(0);
        assertEquals("Profile: your score", text(summary, R.id.widget_score_summary_title));
        assertEquals("Profile: profile no score start", text(summary, R.id.widget_score_summary_score));
        assertEquals("30 km", text(summary, R.id.widget_score_summary_distance));
    }

    /** The rewards button opens the in-app page at the rewards site with the user's signed token. */
    @Test
    public void rewardsOpensTheSignedPageInTheApp() throws Exception {
        HomeActivity home = home();
        home.getNavigator().showScreenFor(6);
        shadowOf(getMainLooper()).idle();
        // the fragment's click handler: ButterKnife's debouncer is static and an earlier click of the run may hold it
        ((com.zennevel.mydriveapp.rewards.RewardsFragment) home.getSupportFragmentManager().findFragmentById(R.id.container)).onRewardsButtonClick();
        shadowOf(getMainLooper()).idle();

        WebView page = findWebView(home.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        String url = shadowOf(page).getLastLoadedUrl();
        String prefix = home.getString(R.string.rewards_website_url) + "extauth/";
        assertTrue(url, url.startsWith(prefix));
        String[] token = new String(Base64.decode(url.substring(prefix.length()), Base64.DEFAULT), StandardCharsets.UTF_8).split("\\.");
        assertEquals("1", token[1]);
        assertEquals(DriveSdk.getSubscriptionId(), token[3]);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
