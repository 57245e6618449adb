package com.zennevel.mydriveapp.splash;

import android.content.Context;

import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.register.PermissionChecker;
import com.zennevel.mydriveapp.register.RequiredPermissionsProvider;
import com.zennevel.mydriveapp.utils.AnalyticsInitializer;
import com.zennevel.sdk.DriveSdk;

/**
 * Combines config conditions, SDK state and granted permissions into routing answers.
 */
class SplashDecisions implements StatusProvider {
    private final Context context;
    private final SplashConditions conditions;
    private final RequiredPermissionsProvider registration;
    private final PermissionChecker registerState;

    SplashDecisions(Context context, SplashConditions conditions, RequiredPermissionsProvider registration, PermissionChecker registerState) {
        this.context = context;
        this.conditions = conditions;
        this.registration = registration;
        this.registerState = registerState;
    }

    @Override
    public boolean isFirstLaunch() {
        return DriveSdk.isFirstLaunch();
    }

    @Override
    public boolean needsRegistration() {
        // Registration is needed whenever fine location permission is missing.
        return !registerState.hasFineLocationPermission();
    }

    @Override
    public boolean needsReRegistration() {
        // Phone state permission matters only when config requires it. Otherwise this is always
        // false.
        if (registration.requiresPhonePermission()) {
            return !registerState.hasPhoneStatePermission();
        }

        return false;
    }

    @Override
    public boolean shouldShowUpgradeScreen() {
        // Both the resource flag and enabled analytics are required.
        return conditions.hasUpgradeScreen() && AnalyticsInitializer.isEnabled(context);
    }

    @Override
    public boolean isTermsAcceptanceDone() {
        // True when there is no accept-terms screen or terms are already accepted.
        return !conditions.hasAcceptTermsScreen() || LocalePrefs.isTermsAccepted(context);
    }

    @Override
    public boolean shouldShowWizard() {
        return conditions.hasWizardSequence();
    }
}
