package com.zennevel.mydriveapp.profile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.content.ContextCompat;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.profile.ProfileScoreHelper.ScoreLevel;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.utils.ProfileProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Score bands, their texts and colours, from the shipped config (bad 40, low 20, average 60,
 * expert 80; chart bad 40, average 60, expert 80).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileScoreRulesTest {
    private Application app;
    private ProfileScoreSource source;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigLoader.loadConfig(app, new LocalFileContentProvider());
        source = new ProfileTextProvider(app.getResources(), app);
    }

    @Test
    public void eachStartIsTheUpperEdgeOfTheBandBelowIt() {
        assertEquals(ScoreLevel.SCORE_BAD, ProfileScoreHelper.scoreLevel(source, 10));
        assertEquals(ScoreLevel.SCORE_LOW, ProfileScoreHelper.scoreLevel(source, 21));
        assertEquals(ScoreLevel.SCORE_LOW, ProfileScoreHelper.scoreLevel(source, 60));
        assertEquals(ScoreLevel.SCORE_AVERAGE, ProfileScoreHelper.scoreLevel(source, 80));
        assertEquals(ScoreLevel.SCORE_EXPERT, ProfileScoreHelper.scoreLevel(source, 81));

        assertEquals("Profile: profile expert score text", ProfileScoreHelper.scoreText(source, 81));
        assertEquals("Profile: profile low score text", ProfileScoreHelper.scoreText(source, 21));
        assertEquals(ContextCompat.getColor(app, R.color.progress_chart_expert_centercolor),
                ProfileScoreHelper.scoreColor(source, ScoreLevel.SCORE_EXPERT));
        assertEquals(ContextCompat.getColor(app, R.color.progress_chart_average_centercolor),
                ProfileScoreHelper.scoreColor(source, ScoreLevel.SCORE_AVERAGE));
    }

    @Test
    public void chartColourFollowsTheChartThresholds() {
        assertEquals(R.color.progress_chart_bad_centercolor, ProfileProgress.getProgressColor(app, 40));
        assertEquals(R.color.progress_chart_average_centercolor, ProfileProgress.getProgressColor(app, 41));
        assertEquals(R.color.progress_chart_expert_centercolor, ProfileProgress.getProgressColor(app, 80));
    }
}
