package com.zennevel.mydriveapp.profile;

/**
 * Completion is reported through the ProfileLoadCallback passed to setCallback.
 */
interface ProfileLoader {
    void load();

    void setCallback(ProfileLoadCallback callback);

    void save(String key, String value);

    void clear();

    public interface ProfileLoadCallback {
        void onComplete();
    }
}
