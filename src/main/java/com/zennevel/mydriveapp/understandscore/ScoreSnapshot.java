/*
 * Immutable record of one profile snapshot's score, score level, end date and caption, built for
 * either the previous or the current side of the comparison. The two factories differ only in
 * which label they take from UnderstandScoreLabels.
 */
package com.zennevel.mydriveapp.understandscore;

import com.zennevel.drivekit.trip.ProfileSnapshot;
import com.zennevel.mydriveapp.profile.ProfileScoreHelper;
import com.zennevel.mydriveapp.profile.ProfileScoreSource;

import java.util.Date;

import org.joda.time.DateTime;

final class ScoreSnapshot {

    private final ProfileScoreHelper.ScoreLevel level;
    private final int score;
    private final DateTime date;
    private final String label;

    private ScoreSnapshot(int score, ProfileScoreHelper.ScoreLevel level, Date date, String label) {

        this.score = score;
        this.level = level;
        // Converted to a Joda DateTime so the displayer can format it with a pattern and a locale.
        this.date = new DateTime(date);
        this.label = label;
    }

    static ScoreSnapshot fromPrevious(ProfileSnapshot snapshot, ProfileScoreSource score, UnderstandScoreLabels labels) {

        // If the expert score is fractional, the cast truncates it, so 79.9 becomes 79. The level
        // is then computed from that whole number, not from the raw score.
        int points = (int) snapshot.getExpertScore();

        return new ScoreSnapshot(points, ProfileScoreHelper.scoreLevel(score, points), snapshot.getEndDate(), labels.getOldScoreLabel());
    }

    static ScoreSnapshot fromCurrent(ProfileSnapshot snapshot, ProfileScoreSource score, UnderstandScoreLabels labels) {

        int points = (int) snapshot.getExpertScore();

        return new ScoreSnapshot(points, ProfileScoreHelper.scoreLevel(score, points), snapshot.getEndDate(), labels.getNewScoreLabel());
    }

    ProfileScoreHelper.ScoreLevel getLevel() {
        return level;
    }

    int getScore() {
        return score;
    }

    DateTime getDate() {
        return date;
    }

    String getLabel() {
        return label;
    }
}
