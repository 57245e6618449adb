/*
 * Notified when a profile is selected, optionally together with its position.
 */
package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.userprofile.UserProfile2;

interface ProfileSelectionListener {

    void onProfileSelected(UserProfile2 profile);

    void onProfileSelectedAt(UserProfile2 profile, ProfilePosition position);
}
