package com.zennevel.mydriveapp.profile;

/**
 * Buy-policy button taps are reported through the ProfileLoadCallback passed to
 * setBuyPolicyListener.
 */
interface ProfileLoader {
    void hide();

    void setBuyPolicyListener(ProfileLoadCallback listener);

    void show(String text, String buttonText);

    void clearBuyPolicyListener();

    public interface ProfileLoadCallback {
        void onBuyPolicyClick();
    }
}
