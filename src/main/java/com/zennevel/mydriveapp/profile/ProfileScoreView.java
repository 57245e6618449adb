package com.zennevel.mydriveapp.profile;

/**
 * Show and hide calls come in pairs taking the same arguments: showPair/hidePair,
 * showScore/hideScore, showRange/hideRange.
 */
interface ProfileScoreView {
    void reset();

    void showTitle(String title);

    void showPair(String title, String text);

    void setListener(ProfileScoreListener listener);

    void showScore(int score);

    void showScoreWithLabel(int score, String label);

    void showRange(int score, String title, String text);

    void hidePair(String title, String text);

    void hideScore(int score);

    void hideRange(int score, String title, String text);

    void updateScore(int score);

    public interface ProfileScoreListener {
        void onAction();
    }
}
