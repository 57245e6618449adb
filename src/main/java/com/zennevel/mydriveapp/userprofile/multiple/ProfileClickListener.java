/*
 * Profile row callback; the presenter switches to the clicked profile.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import com.zennevel.mydriveapp.userprofile.UserProfile2;

interface ProfileClickListener {

    void onProfileClick(UserProfile2 profile);
}
