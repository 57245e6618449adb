package com.zennevel.mydriveapp.profile;

/**
 * The profile screen's translations.
 */
public interface ProfileTextSource {
    String getScreenTitle();

    String getGraphTitle();

    String getGraphTitleDaysAgo();

    String getGraphTitleToday();

    String getHowScoreIsCalculated();

    String getUnderstandScore();

    String getUnderstandScoreAtDate();

    String getUnderstandScoreZeroAddedTrips();

    String getUnderstandScoreOneAddedTrip();

    String getUnderstandScoreMoreAddedTrips();

    String getUnderstandScoreZeroRemovedTrips();

    String getUnderstandScoreOneRemovedTrip();

    String getUnderstandScoreMoreRemovedTrips();

    String getYourProgress();

    String getNoScoreExplain1();

    String getNoScoreExplain2();

    String getTripProgressZero();

    String getTripProgressOne();

    String getTripProgressMore();

    String getScoreInfo();

    String getMessageRankingTop();

    String getNoChartData();

    String getRecordYourFirstTrip();

    String getPolicyLastTrip();

    String getPolicyHeaderTitle();

    String getBuyPolicyTextPositive();

    String getBuyPolicyTextNegative();

    String getBuyPolicyButtonTextPositive();

    String getBuyPolicyButtonTextNegative();

    String getNoScoreStart();

    String getBadScoreText();

    String getLowScoreText();

    String getAverageScoreText();

    String getExpertScoreText();

    String getYourScore();

    String getToGo();

    String getTrips();

    String getNoRankingTitle();
}
