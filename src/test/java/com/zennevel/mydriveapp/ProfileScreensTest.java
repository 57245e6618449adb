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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ScoreCategorySmoothnessTranslations;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.sdk.DriveSdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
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
 * server replacement holds (it computes no scores; a test puts them in).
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

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** A pull on the screen's refresh layout, as its gesture ends. */
    private static SwipeRefreshLayout pull(View screen) throws Exception {
        SwipeRefreshLayout layout = screen.findViewById(R.id.profile_swipe_refresh);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return layout;
    }

    private void putScores(float expert, String... parts) {
        server.putProfile(DriveSdk.getSubscriptionId(), "", JsonParser.parseString("{\"expert\":" + expert + ",\"pace\":65,\"smoothness\":85,\"distance\":640}"));
        for (int i = 0; i < parts.length; i += 2) {
            server.putProfile(DriveSdk.getSubscriptionId(), parts[i], JsonParser.parseString(parts[i + 1]));
        }
    }

    private static String periods(int trips, int distance) {
        return "{\"date\":\"2026-12-05T12:00:00.000Z\",\"distance_in_periods\":[{\"effective_period\":30,\"count\":" + trips + ",\"distance\":" + distance + "}]}";
    }

    /** The scores, progress, history, rank and period the server computed, as the combined profile shows them; a category opens its detail; a pull refreshes them. */
    @Test
    public void combinedProfileShowsTheComputedScoresHistoryRankAndPeriod() throws Exception {
        HomeActivity home = home();
        DateTime updated = DateTime.now().minusDays(3);
        putScores(84.6f, "/history", "[{\"score\":70,\"distance_in_profile\":300,\"profile_end_date\":\"" + DriveServer.date(updated.minusDays(7).toDate())
                        + "\"},{\"score\":84.6,\"distance_in_profile\":640,\"profile_end_date\":\"" + DriveServer.date(updated.toDate()) + "\"}]",
                "/ranks", "{\"date\":\"2026-12-05T12:00:00.000Z\",\"rankings\":[{\"type\":\"top\",\"value\":\"15\"}]}",
                "/distance_in_periods", periods(7, 250));
        View profile = profileScreen(home);
        SwipeRefreshLayout spinner = profile.findViewById(R.id.profile_swipe_refresh);
        await(() -> !spinner.isRefreshing());

        assertEquals("85", text(profile, R.id.profile_score));
        assertEquals("Profile: profile expert score text", text(profile, R.id.profile_explanation));
        assertEquals("250", text(profile, R.id.profile_distance_progress_title));
        assertEquals(50, ((ProgressBar) profile.findViewById(R.id.profile_distance_progress_bar)).getProgress());
        assertEquals("7", text(profile, R.id.profile_trip_progress_title));
        assertEquals(70, ((ProgressBar) profile.findViewById(R.id.profile_trip_progress_bar)).getProgress());
        assertEquals("Profile: message ranking top 15", text(profile, R.id.profile_ranking));
        DateTimeFormatter format = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm");
        DateTime periodEnd = new DateTime(2026, 12, 5, 12, 0, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
        assertEquals("Profile: policy header title 30 " + format.print(periodEnd.minusDays(30)) + " " + format.print(periodEnd), text(profile, R.id.profile_header));
        assertEquals("Profile: policy last trip Profile: profile graph title " + format.print(updated)
                + " Profile: profile graph title days ago 3", text(profile, R.id.profile_last_trip));
        LineData chart = ((LineChart) profile.findViewById(R.id.profile_chart_history)).getData();
        assertEquals(70f, chart.getDataSets().get(0).getEntries().get(0).getVal(), 0.01f);
        assertEquals(84.6f, chart.getDataSets().get(1).getEntries().get(0).getVal(), 0.01f);
        assertEquals(home.getColor(R.color.progress_chart_expert_centercolor), chart.getDataSets().get(1).getColor());

        profile.findViewById(R.id.profile_info_button).performClick();
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Profile: your score", text(info, R.id.md_title));
        assertEquals("Profile: profile score info", text(info, R.id.md_content));
        profile.findViewById(R.id.profile_score_catergory_smoothness).performClick();
        Activity detail = AppLauncher.start(shadowOf(home).getNextStartedActivity());
        assertEquals(new ScoreCategorySmoothnessTranslations(home).getDetailMessageExpert(), text(detail.getWindow().getDecorView(), R.id.details));

        putScores(84.6f, "/ranks", "{\"date\":\"2026-12-05T12:00:00.000Z\",\"rankings\":[{\"type\":\"top\",\"value\":\"5\"}]}",
                "/distance_in_periods", periods(12, 640));
        assertTrue(pull(profile).isRefreshing());
        // the cached answers come first, then the server's
        await(() -> !spinner.isRefreshing() && text(profile, R.id.profile_trip_checked_summary).equals("12") && text(profile, R.id.profile_ranking).endsWith(" 5"));
        assertEquals("Profile: message ranking top 5", text(profile, R.id.profile_ranking));
        assertEquals("640", text(profile, R.id.profile_distance_checked_summary));
        assertEquals("12", text(profile, R.id.profile_trip_checked_summary));
    }

    /** A score between the average and expert thresholds shows in the header and colours the chart as average. */
    @Test
    public void combinedProfileShowsAScoreBetweenAverageAndExpert() throws Exception {
        HomeActivity home = home();
        DateTime updated = DateTime.now().minusDays(3);
        putScores(70f, "/history", "[{\"score\":60,\"distance_in_profile\":300,\"profile_end_date\":\"" + DriveServer.date(updated.minusDays(7).toDate())
                + "\"},{\"score\":70,\"distance_in_profile\":640,\"profile_end_date\":\"" + DriveServer.date(updated.toDate()) + "\"}]");
        View profile = profileScreen(home);
        await(() -> !((SwipeRefreshLayout) profile.findViewById(R.id.profile_swipe_refresh)).isRefreshing());

        assertEquals("70", text(profile, R.id.profile_score));
        LineData chart = ((LineChart) profile.findViewById(R.id.profile_chart_history)).getData();
        assertEquals(home.getColor(R.color.progress_chart_average_centercolor), chart.getDataSets().get(1).getColor());
    }

    /** The understand-score link opens the screen, or with the dialog configured, the comparison the server computed. */
    @Test
    public void understandScoreOpensTheScreenOrTheComparisonDialog() throws Exception {
        HomeActivity home = home();
        server.putTrip(DriveSdk.getSubscriptionId(), JsonParser.parseString("{\"start_time\":\"2026-12-05T08:00:00.000Z\",\"trip_impact\":{"
                + "\"dropped_impact\":{\"distance\":12,\"expert_score\":-1,\"number_of_trips\":1},\"added_impact\":{\"distance\":40,\"expert_score\":6,\"number_of_trips\":2},"
                + "\"previous_profile\":{\"expert_score\":80,\"profile_distance\":600},\"current_profile\":{\"expert_score\":85,\"profile_distance\":640}}}").getAsJsonObject());
        putScores(84.6f, "/latest_comparison", "{\"trips_count_added\":2,\"trips_count_dropped\":1,\"trips_distance_dropped\":12,"
                + "\"profile_expert_score\":85,\"comparison_profile_expert_score\":80,\"profile_distance\":640,\"comparison_profile_distance\":600,"
                + "\"profile_end_date\":\"2026-12-05T12:00:00.000Z\",\"comparison_profile_end_date\":\"2026-12-01T12:00:00.000Z\"}");
        View profile = profileScreen(home);
        View link = profile.findViewById(R.id.profile_understand_score_info);
        await(() -> link.getVisibility() == View.VISIBLE);
        link.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.zennevel.mydriveapp.understandscore.UnderstandScoreFragment);

        ConfigLoader.applyBackendConfig(home, new LocalFileContentProvider(), "{\"profile_screen\":{\"settings\":{\"use_dialog_for_understand_score\":true}}}");
        View dialogProfile = profileScreen(home);
        View dialogLink = dialogProfile.findViewById(R.id.profile_understand_score_info);
        await(() -> dialogLink.getVisibility() == View.VISIBLE);
        dialogLink.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("80", text(dialog, R.id.current_score_previous_score));
        assertEquals("Profile: profile understand score at date 1 December 2026", text(dialog, R.id.current_score_previous_date));
        assertEquals("85", text(dialog, R.id.current_score_current_score));
        assertEquals("Profile: profile understand score at date 5 December 2026", text(dialog, R.id.current_score_current_date));
        assertEquals("Profile: profile understand score more added trips 2", text(dialog, R.id.current_score_added_trips));
        assertEquals("Profile: profile understand score one removed trip", text(dialog, R.id.current_score_removed_trips));

        dialog.findViewById(R.id.current_score_removed_trips_group).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container).getArguments().getBoolean("scroll_to_bottom"));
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
        // With tag autostart (the default config) the tag starts recordings: no record button.
        assertEquals(View.GONE, profile.findViewById(R.id.profile_record_trip).getVisibility());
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

    /** The widgets screen, when the server's config asks for it, shows the configured widget: the start text until there is a score, then the score. */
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

        putScores(84.6f);
        SwipeRefreshLayout spinner = pull(profile);
        await(() -> !spinner.isRefreshing());
        assertEquals("85", text(widgets.getChildAt(0), R.id.widget_score_summary_score));
        assertEquals("640 km", text(widgets.getChildAt(0), R.id.widget_score_summary_distance));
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
