/*
 * Carries out the profile screen's navigation: restarting from the parent activity, resetting
 * setup and routing onward, showing a labelled dialog with an action, and prompting to open the
 * wizard. The activity is used for dialogs and activity starts. MyDriveApplication is the context
 * for notifications and the wizard store, and the string and label sources supply all text.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.userprofile.ProfileLabels;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouter;
import com.zennevel.mydriveapp.utils.DialogUtils;
import com.zennevel.mydriveapp.wizard.WizardActivity;
import com.zennevel.mydriveapp.wizard.WizardCompletionStore;
import com.zennevel.sdk.notification.NotificationHandler;

class ProfileNavigator {

    private final AbstractUserProfileActivity activity;
    private final MyDriveApplication utils;
    private final UnauthorisedRouter userProfiles;
    private final ProfileLabels profileRepository;
    private final ProfileStrings profileStrings;

    ProfileNavigator(
            AbstractUserProfileActivity activity,
            MyDriveApplication utils,
            UnauthorisedRouter userProfiles,
            ProfileLabels profileRepository,
            ProfileStrings profileStrings
    ) {
        this.activity = activity;
        this.utils = utils;
        this.userProfiles = userProfiles;
        this.profileRepository = profileRepository;
        this.profileStrings = profileStrings;
    }

    // Relaunches the parent activity as a fresh task, clearing the back stack
    void restartApp() {
        Intent intent = NavUtils.getParentActivityIntent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // finish ends this activity once the new task has been started.
        activity.finish();
    }

    void resetAndStartWizard() {
        // Notifications are cancelled and the wizard is marked not completed before routing, so
        // gotoNext runs after the reset.
        NotificationHandler.cancelAllNotifications(utils);
        new WizardCompletionStore(utils).markNotCompleted();
        userProfiles.gotoNext(activity);
    }

    void runWithoutCallback() {
        // The action is empty: the dialog only informs, and nothing runs when it is acted on.
        showDialog(() -> {
        });
    }

    void showDialog(DialogUtils.ClickAction action) {
        DialogUtils.showDialogWithAction(
                activity,
                profileRepository.getEmptyLabel(),
                profileRepository.getErrorLabel(),
                false,
                action
        );
    }

    void showWizardPrompt() {
        new MaterialDialog.Builder(activity)
                .title(profileStrings.getAddUserDialogTitle())
                .content(profileStrings.getAddUserDialogMessage())
                .positiveText(profileStrings.getAddUserDialogAdd())
                .negativeText(profileStrings.getAddUserDialogCancel())
                .onPositive((dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showCancelButton", true);
                    // The start goes through the activity's navigation factory rather than
                    // startActivity.
                    activity.getNavigationFactory().startActivityWithExtras(activity, WizardActivity.class, bundle);
                })
                .show();
    }
}
