/*
 * An immutable value comparing two profiles. It holds each profile's score, its score level and
 * its end date, plus counts of trips added and dropped between them. fromComparison is the only
 * way to build one. It wraps both end dates in DateTime and works out each level from its score
 * with ProfileScoreHelper.scoreLevel. Two snapshots are equal when their scores, levels, dates and
 * trip counts match.
 */
package com.zennevel.mydriveapp.profile;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.mydriveapp.profile.ProfileScoreHelper.ScoreLevel;

import org.joda.time.DateTime;

public final class ProfileScoreSnapshot {
  private final int previousScore;
  private final ScoreLevel previousColor;
  private final int currentScore;
  private final ScoreLevel currentColor;
  private final int addedTrips;
  private final int removedTrips;
  private final DateTime periodStart;
  private final DateTime periodEnd;
  private final Double scoreDelta;

  /**
   * The comparison profile fills the previous side, and its end date becomes periodStart. The
   * latest profile fills the current side, and its end date becomes periodEnd. For example, a
   * comparison score of 70 and a profile score of 75 give previousScore 70 and currentScore 75,
   * each with a level from the same styler.
   */
  public static ProfileScoreSnapshot fromComparison(
      LatestPeriodicProfileComparison comparison,
      ProfileScoreSource scoreStyler
  ) {
    return new ProfileScoreSnapshot(
        new DateTime(comparison.getComparisonProfileEndDate()),
        comparison.getComparisonProfileExpertScore(),
        ProfileScoreHelper.scoreLevel(scoreStyler, comparison.getComparisonProfileExpertScore()),
        new DateTime(comparison.getProfileEndDate()),
        comparison.getProfileExpertScore(),
        ProfileScoreHelper.scoreLevel(scoreStyler, comparison.getProfileExpertScore()),
        comparison.getTripsCountAdded(),
        comparison.getTripsCountDropped(),
        comparison.getTripsDistanceDropped());
  }

  private ProfileScoreSnapshot(DateTime periodStart,
                               int previousScore,
                               ScoreLevel previousColor,
                               DateTime periodEnd,
                               int currentScore,
                               ScoreLevel currentColor,
                               int addedTrips,
                               int removedTrips,
                               Double scoreDelta) {
    this.periodStart = periodStart;
    this.previousScore = previousScore;
    this.previousColor = previousColor;
    this.periodEnd = periodEnd;
    this.currentScore = currentScore;
    this.currentColor = currentColor;
    this.addedTrips = addedTrips;
    this.removedTrips = removedTrips;
    this.scoreDelta = scoreDelta;
  }

  public DateTime getPeriodStart() {
    return periodStart;
  }

  public int getPreviousScore() {
    return previousScore;
  }

  public ScoreLevel getPreviousColor() {
    return previousColor;
  }

  public DateTime getPeriodEnd() {
    return periodEnd;
  }

  public int getCurrentScore() {
    return currentScore;
  }

  public ScoreLevel getCurrentColor() {
    return currentColor;
  }

  int getAddedTrips() {
    return addedTrips;
  }

  public int getRemovedTrips() {
    return removedTrips;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ProfileScoreSnapshot that = (ProfileScoreSnapshot) o;

    // The two levels are compared by reference. The dates are compared with equals, so a null
    // periodStart or periodEnd makes this throw NullPointerException.
    return previousScore == that.previousScore
        && currentScore == that.currentScore
        && addedTrips == that.addedTrips
        && removedTrips == that.removedTrips
        && periodStart.equals(that.periodStart)
        && previousColor == that.previousColor
        && periodEnd.equals(that.periodEnd)
        && currentColor == that.currentColor;

  }

  @Override
  public int hashCode() {
    // Starts from periodStart and folds in each field compared by equals with multiplier 31, so
    // equal snapshots hash alike. A null date or level throws here.
    int result = periodStart.hashCode();
    result = 31 * result + previousScore;
    result = 31 * result + previousColor.hashCode();
    result = 31 * result + periodEnd.hashCode();
    result = 31 * result + currentScore;
    result = 31 * result + currentColor.hashCode();
    result = 31 * result + addedTrips;
    result = 31 * result + removedTrips;
    return result;
  }
}
