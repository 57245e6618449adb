package com.zennevel.mydriveapp.profile;

/**
 * showError takes the message to display; dismiss takes nothing.
 */
interface ProfileErrorView {
    void dismiss();

    void showError(String message);
}
