package com.zennevel.mydriveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.understandscore.UnderstandScoreFragment;
import com.zennevel.sdk.DriveSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.DriveServer;

/** The understand-score screen, opened from Home for a driver whose last trip the server scored. */
@RunWith(RobolectricTestRunner.class)
public class UnderstandScoreStartTest {
    private DriveServer server;

    @Before
    public void startServer() throws IOException {
        server = DriveServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(View root, int block, int group) {
        View holder = root.findViewById(block).findViewById(group);
        return ((TextView) holder.findViewById(R.id.understand_score_modified_trips_number)).getText().toString();
    }

    @Test
    public void comparesTheScoresAndOpensTheTripListAtTheRemovedTrips() throws Exception {
        AppLauncher.registerUser("scores@example.com");
        server.putTrip(DriveSdk.getSubscriptionId(), JsonParser.parseString("{\"start_time\":\"2026-12-05T08:00:00.000Z\",\"trip_impact\":{"
                + "\"dropped_impact\":{\"distance\":12.7,\"expert_score\":-3,\"number_of_trips\":2},"
                + "\"added_impact\":{\"distance\":30,\"expert_score\":0,\"number_of_trips\":0},"
                + "\"previous_profile\":{\"expert_score\":80,\"end_date\":\"2026-12-01T10:00:00.000Z\"},"
                + "\"current_profile\":{\"expert_score\":77.6,\"end_date\":\"2026-12-05T10:00:00.000Z\"}}}").getAsJsonObject());

        HomeActivity home = (HomeActivity) AppLauncher.follow(AppLauncher.launch());
        home.getNavigator().showDefault();
        View root = null;
        for (int i = 0; i < 100 && (root == null || ((TextView) root.findViewById(R.id.understand_score_current_score)).length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.container);
            root = screen instanceof UnderstandScoreFragment ? screen.getView() : null;
        }

        assertEquals("80", ((TextView) root.findViewById(R.id.understand_score_previous_score)).getText().toString());
        assertEquals("77", ((TextView) root.findViewById(R.id.understand_score_current_score)).getText().toString());
        assertEquals("05/12/2026", ((TextView) root.findViewById(R.id.understand_score_current_score_date)).getText().toString());
        assertEquals(R.drawable.understand_score_indicator_worse,
                shadowOf(((ImageView) root.findViewById(R.id.understand_score_indicator_image)).getDrawable()).getCreatedFromResId());
        assertEquals("2", text(root, R.id.understand_score_removed_trips, R.id.understand_score_modified_trips));
        assertEquals("12", text(root, R.id.understand_score_removed_trips, R.id.understand_score_modified_distance));
        assertEquals("-3", text(root, R.id.understand_score_removed_trips, R.id.understand_score_impact));
        assertEquals("0", text(root, R.id.understand_score_added_trips, R.id.understand_score_impact));
        View addedButton = root.findViewById(R.id.understand_score_added_trips).findViewById(R.id.understand_score_view_modified_trips_button);
        assertEquals(View.GONE, addedButton.getVisibility());

        root.findViewById(R.id.understand_score_removed_trips).findViewById(R.id.understand_score_view_modified_trips_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment trips = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(trips.getArguments().getBoolean("scroll_to_bottom"));
    }
}
