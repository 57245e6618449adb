/*
 * Shows the delete-profile confirmation dialog. It chooses the message by the profile's position
 * and forwards the dialog's positive and negative buttons to a DialogCallback.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.content.Context;

import com.zennevel.mydriveapp.utils.DialogUtils;

class ProfileDialogs {

    private final Context context;
    private final ProfileStrings profileStrings;

    ProfileDialogs(Context context, ProfileStrings profileStrings) {
        this.context = context;
        this.profileStrings = profileStrings;
    }

    void showDialog(ProfilePosition position, DialogCallback callback) {
        // The message is worked out as an argument, so an unhandled position throws before any
        // dialog appears.
        DialogUtils.showConfirmDialog(
                context,
                profileStrings.getDeleteUserDialogTitle(),
                messageFor(position),
                new DialogUtils.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        callback.onConfirm();
                    }

                    @Override
                    public void onNegative() {
                        callback.onCancel();
                    }
                }
        );
    }

    private String messageFor(ProfilePosition position) {
        // Example: INACTIVE yields the inactive-user message. A null position throws
        // NullPointerException at the switch.
        switch (position) {
            case ACTIVE:
                return profileStrings.getDeleteActiveUserDialogMessage();

            case INACTIVE:
                return profileStrings.getDeleteInactiveUserDialogMessage();

            case LAST:
                return profileStrings.getDeleteLastUserDialogMessage();

            default:
                throw new IllegalArgumentException("Profile position not handled:" + position);
        }
    }
}
