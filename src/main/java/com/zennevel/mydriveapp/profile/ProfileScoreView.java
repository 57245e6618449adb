package com.zennevel.mydriveapp.profile;

/**
 * The profile's score, with its chart by level or the distance still to go, and the distance and
 * trip rows, each either checked or in progress.
 */
interface ProfileScoreView {
    void reset();

    void showExplanation(String title);

    void showDistanceChecked(String title, String text);

    void setListener(ProfileScoreListener listener);

    void showBadScore(int score);

    void showTripProgress(int score, String label);

    void showDistanceProgress(int score, String title, String text);

    void showTripsChecked(String title, String text);

    void showAverageScore(int score);

    void showDistanceToGo(int score, String title, String text);

    void showExpertScore(int score);

    public interface ProfileScoreListener {
        void onAction();
    }
}
