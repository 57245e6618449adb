package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.userprofile.ProfileEvents;

/**
 * Toolbar navigation clicks open the drawer. create is the only way to build one, since the
 * constructor is private.
 */
final class ProfileToolbarListener implements ToolbarDisplayer.NavigationClickListener {

    private final ProfileEvents profile;

    static ToolbarDisplayer.NavigationClickListener create(ProfileEvents profile) {
        return new ProfileToolbarListener(profile);
    }

    private ProfileToolbarListener(ProfileEvents profile) {
        this.profile = profile;
    }

    @Override
    public void onNavigationClick() {
        profile.openDrawer();
    }
}
