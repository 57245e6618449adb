package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.userprofile.UserProfile;

/**
 * Reports a chosen profile, optionally together with its ProfilePosition.
 */
interface ProfileSelectionListener {

    void onProfileSelected(UserProfile profile);

    void onProfileSelectedAt(UserProfile profile, ProfilePosition position);
}
