package com.zennevel.mydriveapp.profile;

/**
 * The profile header and its info button. The listener contract has a single callback,
 * onInfoClick.
 */
interface ProfileActions {
    void hideHeader();

    void showHeader(String header);

    void setListener(ProfileActionListener listener);

    void clearInfoListener();

    public interface ProfileActionListener {
        void onInfoClick();
    }
}
