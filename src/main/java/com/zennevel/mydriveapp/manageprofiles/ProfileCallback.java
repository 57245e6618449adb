package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.userprofile.UserProfile2;

/**
 * Single-method callback that receives a UserProfile2; it can be a lambda target.
 */
interface ProfileCallback {
    void accept(UserProfile2 userProfile);
}
