/*
 * Entry activity that only forwards. It opens the home activity when terms are accepted, the SDK
 * is registered and autostart is on, and otherwise opens the splash activity. It finishes itself
 * in both cases.
 */
package com.zennevel.mydriveapp.splash;

import android.content.Intent;
import android.os.Bundle;

import com.zennevel.mydriveapp.mydriveclasses.BaseAppCompatActivity;
import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.telematics.state.reason.StopReason;

public class SplashContainer extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAutomaticModeReady()) {
            startActivity(new Intent(this, getApp().getNavigationFactory().homeActivityClass()));
            // finish removes this activity, so going back does not return to it.
            finish();
        } else {
            startActivity(new Intent(this, getApp().getNavigationFactory().splashActivityClass()));
            finish();
        }
    }

    /**
     * The checks run in order and stop at the first false. The stop reason is set to AUTOMATIC
     * only when all three pass, as a side effect of the check.
     */
    private boolean isAutomaticModeReady() {
        // Any exception from these calls gives false, which sends the user to the splash activity.
        try {
            if (LocalePrefs.isTermsAccepted(getApplicationContext())) {
                if (DriveSdk.isRegistered()) {
                    if (DriveSdk.isAutostartEnabled()) {
                        DriveSdk.setStopReason(StopReason.AUTOMATIC);
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    private MyDriveApplication getApp() {
        return (MyDriveApplication) getApplicationContext();
    }
}
