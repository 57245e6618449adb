/*
 * Manage row callback, implemented by OpenManageProfilesAction to open that screen.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

interface ManageProfilesListener {

    void onManageProfiles();
}
