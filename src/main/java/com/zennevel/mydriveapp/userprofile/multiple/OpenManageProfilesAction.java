/*
 * Adapts ProfileNavigator to ManageProfilesListener, so a click on the manage row opens the manage
 * profiles activity. The presenter builds one for each mapped state.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

final class OpenManageProfilesAction implements ManageProfilesListener {

    private final ProfileNavigator navigator;

    private OpenManageProfilesAction(ProfileNavigator navigator) {
        this.navigator = navigator;
    }

    static ManageProfilesListener of(ProfileNavigator navigator) {
        return new OpenManageProfilesAction(navigator);
    }

    @Override public void onManageProfiles() {
        navigator.openManageProfiles();
    }
}
