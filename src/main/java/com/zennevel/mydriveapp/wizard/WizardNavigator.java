/*
 * Carries out the wizard's Android side effects on the held Activity: moving to the home screen,
 * closing the activity and showing a two-button dialog.
 */
package com.zennevel.mydriveapp.wizard;

import android.app.Activity;
import android.content.Intent;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.dialog.DialogHandle;
import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.home.HomeActivity;

public class WizardNavigator {
    private final Activity activity;

    public WizardNavigator(Activity activity) {
        this.activity = activity;
    }

    void navigateToHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        // Finishing right after starting HomeActivity takes the wizard off the back stack, so
        // pressing Back from home does not return to it.
        activity.finish();
    }

    public void finishActivity() {
        activity.finish();
    }

    public Dismissible showDialog(String title, String message, String okButtonLabel, DialogCallback onOk, DialogCallback onCancel) {
        // The dialog is not cancelable, so only its two buttons close it; the returned
        // DialogHandle lets the caller dismiss it later.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okButtonLabel, (d, w) -> onOk.execute())
            .setNegativeButton(R.string.cancel, (d, w) -> onCancel.execute())
            .setCancelable(false)
            .create();

        dialog.show();

        return new DialogHandle(dialog);
    }

    public interface DialogCallback {
        void execute();
    }
}
