package com.zennevel.mydriveapp.profile.scorecategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ScoreCategorySmoothnessTranslations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.DriveServer;

/** The detail screen of a score category, opened the way the profile screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreCategoryDetailTest {
    private DriveServer server;

    @Before
    public void startServer() throws IOException {
        server = DriveServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheCategoryTextOfItsRangeAndCloses() {
        ScoreCategoryDetailActivity activity = Robolectric.buildActivity(ScoreCategoryDetailActivity.class,
                ScoreCategoryDetailActivity.createIntent(RuntimeEnvironment.getApplication(),
                        ScoreCategory.SMOOTHNESS, ScoreCategoryRange.AVERAGE)).setup().get();
        ScoreCategorySmoothnessTranslations texts = new ScoreCategorySmoothnessTranslations(activity);

        assertEquals(texts.getDetailTitle(), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(texts.getDetailMessageAverage(), ((TextView) activity.findViewById(R.id.details)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.icon)).getDrawable());

        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
