package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.userprofile.UserProfile;

/**
 * Single-method callback that receives a UserProfile; it can be a lambda target.
 */
interface ProfileCallback {
    void accept(UserProfile userProfile);
}
