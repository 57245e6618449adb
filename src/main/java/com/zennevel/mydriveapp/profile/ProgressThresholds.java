package com.zennevel.mydriveapp.profile;

/**
 * The profile screen's settings: flags, thresholds, formats and links.
 */
public interface ProgressThresholds {
    boolean hasProfileFeedback();

    boolean hasProfileLastTrip();

    boolean stopCountingAfterThreshold();

    String getDistanceUnit();

    String getPolicyDateTimeFormat();

    String getPolicyHeaderDateTimeFormat();

    String getPolicyLineChartDateTimeFormat();

    int getChartBad();

    int getChartAverage();

    int getChartExpert();

    String getScoreStart();

    int getBadScoreStart();

    int getLowScoreStart();

    int getAverageScoreStart();

    int getExpertScoreStart();

    String getBuyPolicyUrlPositive();

    String getBuyPolicyUrlNegative();

    int getCompleteDistanceThresholdInKm();

    int getCompleteDistanceThresholdInMiles();

    boolean useDialogForUnderstandScore();

    boolean hasProfileUnderstandScore();

    int getScorePositiveLimit();

    boolean showComeBackMessage();
}
