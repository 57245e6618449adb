package com.zennevel.mydriveapp.profile;

import com.zennevel.sdk.ProfileHistory;

import java.util.List;

/**
 * The history chart block of the profile screen: chart, last trip, no-data text, record-trip
 * button and the understand-score link.
 */
interface ProfileHistoryView {
    void populateChart(int score, List<ProfileHistory> historyEntries);

    void showLastTrip(String date);

    void hideLastTrip();

    boolean hasChartData();

    void hideNoDataChart();

    void showNoDataChart();

    void showRecordTrip();

    void hideRecordTrip();

    void hideRecordTripButton();

    void setRecordTripListener(RecordTripListener listener);

    void clearRecordTripListener();

    void showHistoryChart();

    void hideHistoryChart();

    void showChartContainer();

    void hideChartContainer();

    void hideUnderstandScore();

    void showUnderstandScore();

    void hideYourProgress();

    void showYourProgress();

    void setUnderstandScoreListener(UnderstandScoreListener listener);

    void clearUnderstandScoreListener();

    interface RecordTripListener {
        void onAction();
    }

    interface UnderstandScoreListener {
        void onAction();
    }
}
