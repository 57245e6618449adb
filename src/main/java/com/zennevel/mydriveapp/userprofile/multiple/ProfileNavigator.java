/*
 * Carries out the two screen changes started from the drawer's profile area: starting the manage
 * profiles activity, and showing a cancellable dialog whose two strings come from ProfileLabels.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.app.Activity;
import android.content.Intent;

import com.zennevel.mydriveapp.manageprofiles.ManageProfilesActivity;
import com.zennevel.mydriveapp.userprofile.ProfileLabels;
import com.zennevel.mydriveapp.utils.DialogUtils;

class ProfileNavigator {

    private final Activity activity;
    /**
     * Supplies the two strings shown in the dialog.
     */
    private final ProfileLabels profileSource;

    ProfileNavigator(Activity activity, ProfileLabels profileSource) {
        this.activity = activity;
        this.profileSource = profileSource;
    }

    void openManageProfiles() {
        Intent manageProfilesIntent = new Intent(
                activity,
                ManageProfilesActivity.class);

        // Started from the hosting activity, so the new screen goes on top of it.
        activity.startActivity(manageProfilesIntent);
    }

    void showProfileDialog() {
        // Called by the presenter instead of switching profile when the suppression check reports
        // true.
        DialogUtils.showDialogWithCancel(
                activity,
                profileSource.getEmptyLabel(),
                profileSource.getErrorLabel(),
                false
        );
    }
}
