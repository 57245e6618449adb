package com.zennevel.mydriveapp.profile;

/**
 * Profile-screen feature rules: what is shown, the goals and the units. component1 and component2
 * are the average and expert score-category cut-offs, read by Kotlin destructuring.
 */
public interface ProfileSettingsProvider {
    int getMinDistanceInKm();

    int getTripGoal();

    boolean hasBuyPolicyButton();

    boolean hasTripCountLimit();

    boolean isEmptyStateVisible();

    boolean hasTripHistoryChart();

    boolean hasRank();

    boolean hasDateCountText();

    boolean isTelematics();

    boolean hasPeriodDays();

    boolean isMonthlyCommitment();

    String getDistanceUnit();

    int getMinDistance();

    boolean isScoreStartVisible();

    boolean isScoreStartTripVisible();

    boolean hasScoreCategories();

    int component1();

    int component2();

    boolean hasPeriodDescription();

    boolean hasHistory();
}
