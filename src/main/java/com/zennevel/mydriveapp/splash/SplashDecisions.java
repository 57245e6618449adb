/*
 * Answers the splash router's status questions. It combines configuration flags from
 * SplashConditions, permission state from PermissionChecker and RequiredPermissionsProvider, and
 * stored state in DriveSdk, LocalePrefs and AnalyticsInitializer. Each answer is worked out when
 * asked for, and nothing is cached.
 */
package com.zennevel.mydriveapp.splash;

import android.content.Context;

import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.register.PermissionChecker;
import com.zennevel.mydriveapp.register.RequiredPermissionsProvider;
import com.zennevel.mydriveapp.utils.AnalyticsInitializer;
import com.zennevel.sdk.DriveSdk;

class SplashDecisions implements StatusProvider {
    private final Context context;
    private final SplashConditions conditions;
    private final RequiredPermissionsProvider permissionConfig;
    private final PermissionChecker permissionChecker;

    SplashDecisions(Context context, SplashConditions conditions, RequiredPermissionsProvider permissionConfig, PermissionChecker permissionChecker) {
        this.context = context;
        this.conditions = conditions;
        this.permissionConfig = permissionConfig;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public boolean isFirstLaunch() {
        return DriveSdk.isFirstLaunch();
    }

    @Override
    public boolean needsLocationPermission() {
        // True when fine location permission has not been granted.
        return !permissionChecker.hasFineLocationPermission();
    }

    @Override
    public boolean needsPhoneStatePermission() {
        // Phone state permission counts as needed only when the configuration requires it and it
        // is not granted. Otherwise the answer is false.
        if (permissionConfig.requiresPhonePermission()) {
            return !permissionChecker.hasPhoneStatePermission();
        }

        return false;
    }

    @Override
    public boolean shouldShowUpgradeScreen() {
        // Requires both the configured upgrade screen and analytics being enabled for this
        // context.
        return conditions.hasUpgradeScreen() && AnalyticsInitializer.isEnabled(context);
    }

    @Override
    public boolean isTermsAcceptanceDone() {
        // True when the app has no terms screen at all, or when acceptance has been stored. With
        // no terms screen, the answer is true even though nothing was ever accepted.
        return !conditions.hasAcceptTermsScreen() || LocalePrefs.isTermsAccepted(context);
    }

    @Override
    public boolean shouldShowWizard() {
        // Any configured wizard sequence, even a single step, means the wizard is shown.
        return conditions.hasWizardSequence();
    }
}
