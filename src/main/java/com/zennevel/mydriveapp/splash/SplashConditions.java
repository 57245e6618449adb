/*
 * Three configuration checks that decide which follow-up screens the splash flow can show.
 */
package com.zennevel.mydriveapp.splash;

interface SplashConditions {
    boolean hasAcceptTermsScreen();
    boolean hasUpgradeScreen();
    boolean hasWizardSequence();
}
