package com.zennevel.mydriveapp.splash;

/**
 * What the splash screen needs to know to pick the next screen.
 */
public interface StatusProvider {
    /** True while the user is not registered yet, so onboarding comes next. */
    boolean isFirstLaunch();

    /** True when the fine location permission is missing. */
    boolean needsLocationPermission();

    /** True when the phone state permission is required and missing. */
    boolean needsPhoneStatePermission();

    boolean shouldShowUpgradeScreen();

    /** True when there is no terms screen or the terms are already accepted. */
    boolean isTermsAcceptanceDone();

    boolean shouldShowWizard();
}
