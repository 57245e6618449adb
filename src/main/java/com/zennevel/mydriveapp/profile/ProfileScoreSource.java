package com.zennevel.mydriveapp.profile;

/**
 * Texts, colours, score bands, formats and links of the profile screen.
 */
public interface ProfileScoreSource {
    boolean hasLastTrip();

    String getPolicyDateTimeFormat();

    String getPolicyLastTripText();

    String getGraphTitle();

    String getGraphTitleDaysAgo();

    String getGraphTitleToday();

    String getHeaderDateTimeFormat();

    String getPolicyHeaderTitle();

    String getRankingTopMessage();

    String getBuyPolicyTextPositive();

    String getBuyPolicyTextNegative();

    String getBuyPolicyButtonTextPositive();

    String getBuyPolicyButtonTextNegative();

    int getChartBad();

    int getChartAverage();

    int getChartExpert();

    String getScoreStart();

    String getNoScoreStartText();

    String getBadScoreText();

    String getLowScoreText();

    String getAverageScoreText();

    String getExpertScoreText();

    int getBadScoreColor();

    int getLowScoreColor();

    int getAverageScoreColor();

    int getExpertScoreColor();

    int getBadScoreStart();

    int getLowScoreStart();

    int getAverageScoreStart();

    int getExpertScoreStart();

    String getNoScoreExplanation();

    String getNoRankingTitle();

    String formatTripProgress(int tripCount);

    String getYourScoreText();

    String getToGoText();

    String getTripsText();

    String getBuyPolicyUrlPositive();

    String getBuyPolicyUrlNegative();

    String getScoreInfoText();

    String getScoreLabel();
}
