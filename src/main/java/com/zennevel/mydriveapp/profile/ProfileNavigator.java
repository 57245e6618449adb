package com.zennevel.mydriveapp.profile;

/**
 * Success and cancel callbacks are set ahead of time, but the error callback travels with each
 * bindDetail call.
 */
interface ProfileNavigator {
    void onBind();

    void setSuccessCallback(NavigationSuccessCallback callback);

    void bindDetail(ProfileScoreSnapshot snapshot, NavigationErrorCallback callback);

    void setCancelCallback(NavigationCancelCallback callback);

    void release();

    public interface NavigationCancelCallback {
        void onCancel();
    }

    public interface NavigationSuccessCallback {
        void onSuccess();
    }

    public interface NavigationErrorCallback {
        void onError();
    }
}
