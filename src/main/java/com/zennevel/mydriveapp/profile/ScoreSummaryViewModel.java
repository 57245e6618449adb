package com.zennevel.mydriveapp.profile;

/**
 * The score summary widget's data: the rounded score, or -1 while the server has none, and the
 * profile distance in the user's unit.
 */
public final class ScoreSummaryViewModel implements WidgetViewModel {
    private final int score;
    private final float distance;

    public ScoreSummaryViewModel(int score, float distance) {
        this.score = score;
        this.distance = distance;
    }

    int getScore() {
        return score;
    }

    float getDistance() {
        return distance;
    }

    @Override
    public WidgetType getType() {
        return WidgetType.SCORE_SUMMARY;
    }
}
