package com.zennevel.mydriveapp.profile.scorecategory;

import android.graphics.drawable.Drawable;

import com.zennevel.config.ScoreCategoryPaceTranslations;
import com.zennevel.config.ScoreCategorySmoothnessTranslations;
import com.zennevel.mydriveapp.profile.scorecategories.ScoreCategoryDrawableProvider;

/**
 * Picks the title and the range's message of the category from config, and the range's icon.
 */
class ScoreCategoryDetailViewModelFactory {
    private final ScoreCategoryPaceTranslations pace;
    private final ScoreCategorySmoothnessTranslations smoothness;
    private final ScoreCategoryDrawableProvider drawables;

    ScoreCategoryDetailViewModelFactory(ScoreCategoryPaceTranslations pace,
                                        ScoreCategorySmoothnessTranslations smoothness,
                                        ScoreCategoryDrawableProvider drawables) {
        this.pace = pace;
        this.smoothness = smoothness;
        this.drawables = drawables;
    }

    ScoreCategoryDetailViewModel createViewModel(ScoreCategory category, ScoreCategoryRange range) {
        switch (category) {
            case PACE:
                return new ScoreCategoryDetailViewModel(iconFor(range), pace.getDetailTitle(),
                        pick(range, pace.getDetailMessageBad(), pace.getDetailMessageAverage(), pace.getDetailMessageExpert()));
            default:
                return new ScoreCategoryDetailViewModel(iconFor(range), smoothness.getDetailTitle(),
                        pick(range, smoothness.getDetailMessageBad(), smoothness.getDetailMessageAverage(), smoothness.getDetailMessageExpert()));
        }
    }

    private Drawable iconFor(ScoreCategoryRange range) {
        switch (range) {
            case BAD:
                return drawables.getBadDrawable();
            case AVERAGE:
                return drawables.getAverageDrawable();
            default:
                return drawables.getExpertDrawable();
        }
    }

    private static String pick(ScoreCategoryRange range, String bad, String average, String expert) {
        switch (range) {
            case BAD:
                return bad;
            case AVERAGE:
                return average;
            default:
                return expert;
        }
    }
}
