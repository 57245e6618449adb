/*
 * Answers the three splash feature questions. Two come from boolean resources, and the third
 * checks whether the configuration holds a wizard sequence.
 */
package com.zennevel.mydriveapp.splash;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.ConfigLoader;

class ResourceSplashConditions implements SplashConditions {
    private final Context context;

    ResourceSplashConditions(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasAcceptTermsScreen() {
        return context.getResources().getBoolean(R.bool.registration_has_accept_terms_screen);
    }

    @Override
    public boolean hasUpgradeScreen() {
        return context.getResources().getBoolean(R.bool.has_upgrade_screen);
    }

    @Override
    public boolean hasWizardSequence() {
        // Any non-empty sequence counts, so a single configured step is enough to report a wizard.
        // An empty array gives false.
        return ConfigLoader.getStringArray(context, "application.settings.wizard_sequence").length > 0;
    }
}
