package com.zennevel.mydriveapp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zennevel.config.ProfileScreenTranslations;
import com.zennevel.config.ScoreCategoryPaceTranslations;
import com.zennevel.config.ScoreCategorySmoothnessTranslations;
import com.zennevel.mydriveapp.profile.scorecategories.AndroidScoreCategoryDrawableProvider;
import com.zennevel.mydriveapp.profile.scorecategories.DynamicConfigScoreCategoriesViewModelCreator;
import com.zennevel.mydriveapp.profile.scorecategories.ScoreCategoriesViewModel;
import com.zennevel.mydriveapp.profile.scorecategory.ScoreCategoryRange;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SyncConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How the profile screen bands the pace and smoothness scores, and when their details open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScoreCategoryRulesTest {

    @Test
    public void categoriesAreBandedByTheConfiguredCutOffsAndOpenOnlyFromTheMinimumDistance() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigLoader.loadConfig(app, new LocalFileContentProvider());
        DriveSdk.initialize(app, "client", "secret", "app", new SyncConfig.Builder().build(), null);
        ProfileRules rules = new ProfileRules(app, app.getResources(), new UnitSettings(app));
        DynamicConfigScoreCategoriesViewModelCreator creator = new DynamicConfigScoreCategoriesViewModelCreator(rules,
                new ProfileScreenTranslations(app), new ScoreCategoryPaceTranslations(app),
                new ScoreCategorySmoothnessTranslations(app), new AndroidScoreCategoryDrawableProvider(app));
        float minimum = rules.getMinDistance();

        ScoreCategoriesViewModel reached = creator.createFrom(new ProfileData(70, minimum, rules.component1() - 0.5f, (float) rules.component1()));
        assertEquals(ScoreCategoryRange.BAD, reached.getPace().getRange());
        assertEquals(ScoreCategoryRange.AVERAGE, reached.getSmoothness().getRange());
        assertTrue(reached.getCategoriesSelectable());
        assertFalse(reached.getShowMessageBeforeThreshold());

        ScoreCategoriesViewModel early = creator.createFrom(new ProfileData(70, minimum - 0.1f, (float) rules.component2(), 100f));
        assertEquals(ScoreCategoryRange.EXPERT, early.getPace().getRange());
        assertFalse(early.getCategoriesSelectable());
        assertTrue(early.getShowMessageBeforeThreshold());
    }
}
