package com.zennevel.mydriveapp.profile;

/**
 * The added-trips and removed-trips listeners are set on their own, but the dismiss callback
 * travels with each show call.
 */
interface ProfileNavigator {
    void clearAddedTripsListener();

    void setAddedTripsListener(NavigationSuccessCallback listener);

    void show(ProfileScoreSnapshot snapshot, NavigationErrorCallback dismissCallback);

    void setRemovedTripsListener(NavigationCancelCallback listener);

    void clearRemovedTripsListener();

    public interface NavigationCancelCallback {
        void onRemovedTripsClick();
    }

    public interface NavigationSuccessCallback {
        void onAddedTripsClick();
    }

    public interface NavigationErrorCallback {
        void onDismiss();
    }
}
