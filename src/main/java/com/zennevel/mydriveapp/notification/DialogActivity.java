/*
 * Shows a single-choice dialog that offers a snooze of 15, 30 or 60 minutes. Choosing one
 * schedules a reminder for that many minutes, stops the current trip with a manual reason, reports
 * the pause to analytics, and then closes the activity. Cancelling or pressing the negative button
 * only closes it. MyDriveNotificationReceiver gives this activity to the SDK as its snooze target.
 */
package com.zennevel.mydriveapp.notification;

import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.mydriveclasses.BaseAppCompatActivity;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.state.reason.StopReason;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class DialogActivity extends BaseAppCompatActivity {

    @Inject
    TelematicsSdkFacade tripRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected first, so tripRecorder is already set when the dialog callback uses
        // it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Closes the notification shade and other system dialogs so they do not cover this dialog.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // minutes and minutesStrings share their indices, so the clicked position maps back to its
        // minute count, and a value added here becomes another choice.
        final int[] minutes = {15, 30, 60};
        final String[] minutesStrings = new String[minutes.length];
        for (int i = 0; i < minutes.length; i++) {
            minutesStrings[i] = getString(R.string.dialog_minutes, minutes[i]);
        }

        new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_snooze_for)
                .items(minutesStrings)
                .theme(Theme.LIGHT)
                .itemsCallbackSingleChoice(0, (dialog1, itemView, position, text) -> {
                    DriveSdk.scheduleReminder(minutes[position]);
                    tripRecorder.stopTrip(StopReason.MANUAL);
                    ((MyDriveApplication) getApplication()).getAnalyticsManager().sendPauseAutostart(getString(R.string.analytics_screen_record), minutes[position]);

                    dismiss();
                    return false;
                })
                .cancelListener(dialog -> dismiss())
                .onNegative((dialog, which) -> dismiss())
                .positiveText(R.string.notification_action_title_pause)
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Every exit path ends here, and the activity finishes with its transition turned off.
     */
    private void dismiss() {
        finish();

        // Disable Activity animation.
        overridePendingTransition(0, 0);
    }
}
