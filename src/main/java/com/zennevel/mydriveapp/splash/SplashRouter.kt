/*
 * Decides which Activity the splash screen opens next. It asks StatusProvider a fixed series of
 * yes/no questions and maps the first one that applies to an Activity class from
 * NavigationFactory. After the permission check, first launches go to onboarding and every other
 * launch goes to the upgrade or home screen.
 */
package com.zennevel.mydriveapp.splash

import android.app.Activity
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory

class SplashRouter(private val statusProvider: StatusProvider, private val uiFactory: NavigationFactory) {

    fun getNextActivity(): Class<out Activity> {
        // Checked first: a missing phone state or location permission always leads to the
        // permissions screen, whatever the authorisation or upgrade state.
        return if (statusProvider.needsPhoneStatePermission() || statusProvider.needsLocationPermission())
            uiFactory.requestPermissionsActivityClass()
        else if (statusProvider.isFirstLaunch())
            getOnboardingActivity()
        else
            getHomeOrUpgradeActivity()
    }

    /**
     * Reached only when both permissions are present and this is not the first launch; the upgrade
     * screen takes precedence over home.
     */
    private fun getHomeOrUpgradeActivity(): Class<out Activity> {
        return if (statusProvider.shouldShowUpgradeScreen())
            uiFactory.upgradeInformationActivityClass()
        else
            uiFactory.homeActivityClass()
    }

    /**
     * The wizard wins over the other onboarding steps; registration is offered only once terms are
     * accepted, otherwise the terms screen is shown.
     */
    private fun getOnboardingActivity(): Class<out Activity> {
        return if (statusProvider.shouldShowWizard())
            uiFactory.wizardActivityClass()
        else if (statusProvider.isTermsAcceptanceDone())
            uiFactory.registerActivityClass()
        else
            uiFactory.termsAcceptActivityClass()
    }
}
