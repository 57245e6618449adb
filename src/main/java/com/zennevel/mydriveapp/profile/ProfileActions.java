package com.zennevel.mydriveapp.profile;

/**
 * The listener contract has a single callback, onDismiss.
 */
interface ProfileActions {
    void show();

    void display(String message);

    void setListener(ProfileActionListener listener);

    void hide();

    public interface ProfileActionListener {
        void onDismiss();
    }
}
