/*
 * Turns a score into one of four levels using the start thresholds from a ProfileScoreSource, and
 * turns a level into its text or colour. scoreText computes the level itself; scoreColor expects
 * one already computed.
 */
package com.zennevel.mydriveapp.profile;

public final class ProfileScoreHelper {
    private ProfileScoreHelper() {
    }

    static String scoreText(ProfileScoreSource source, int score) {
        switch (scoreLevel(source, score)) {
            case SCORE_BAD:
                return source.getBadScoreText();
            case SCORE_LOW:
                return source.getLowScoreText();
            case SCORE_AVERAGE:
                return source.getAverageScoreText();
            case SCORE_EXPERT:
                return source.getExpertScoreText();
            default:
                return "";
        }
    }

    public static int scoreColor(ProfileScoreSource source, ScoreLevel level) {
        switch (level) {
            case SCORE_BAD:
                return source.getBadScoreColor();
            case SCORE_LOW:
                return source.getLowScoreColor();
            case SCORE_AVERAGE:
                return source.getAverageScoreColor();
            case SCORE_EXPERT:
                return source.getExpertScoreColor();
            default:
                return source.getAverageScoreColor();
        }
    }

    public static ScoreLevel scoreLevel(ProfileScoreSource source, int score) {
        // Each band includes its upper start: with starts 0, 40, 60, 80, scores 0 to 40 are bad,
        // 41 to 60 low, 61 to 80 average and 81 up expert.
        if (score >= source.getBadScoreStart() && score <= source.getLowScoreStart()){
            return ScoreLevel.SCORE_BAD;
        }
        else if (score > source.getLowScoreStart() && score <= source.getAverageScoreStart()){
            return ScoreLevel.SCORE_LOW;
        }
        else if (score > source.getAverageScoreStart() && score <= source.getExpertScoreStart()){
            return ScoreLevel.SCORE_AVERAGE;
        }
        else if (score > source.getExpertScoreStart()){
            return ScoreLevel.SCORE_EXPERT;
        }

        // Anything no band catches, such as -5 with a bad start of 0, falls back to bad.
        return ScoreLevel.SCORE_BAD;
    }

    public enum ScoreLevel {
        SCORE_BAD,
        SCORE_LOW,
        SCORE_AVERAGE,
        SCORE_EXPERT
    }
}
