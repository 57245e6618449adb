package com.zennevel.mydriveapp.profile;

/**
 * showRankMessage takes the message to display; hideRankMessage takes nothing.
 */
interface ProfileErrorView {
    void hideRankMessage();

    void showRankMessage(String message);
}
