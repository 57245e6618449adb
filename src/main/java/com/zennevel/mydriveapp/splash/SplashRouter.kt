package com.zennevel.mydriveapp.splash

import android.app.Activity
import com.zennevel.mydriveapp.mydriveclasses.UIFactory

class SplashRouter(private val statusProvider: StatusProvider, private val uiFactory: UIFactory) {

    fun getNextActivity(): Class<out Activity> {
        // Checked first: a blocking error or missing permissions always lead to the permissions
        // screen, whatever the authorisation or upgrade state.
        return if (statusProvider.hasBlockingError() || statusProvider.needsPermissions())
            uiFactory.requestPermissionsActivityClass
        else if (statusProvider.isAuthorised())
            getOnboardingActivity()
        else
            getHomeOrUpgradeActivity()
    }

    private fun getHomeOrUpgradeActivity(): Class<out Activity> {
        return if (statusProvider.isUpgradeRequired())
            uiFactory.upgradeInformationActivityClass
        else
            uiFactory.homeActivityClass
    }

    private fun getOnboardingActivity(): Class<out Activity> {
        // The wizard wins over registration, and the terms screen is reached only when neither is
        // needed.
        return if (statusProvider.needsWizard())
            uiFactory.wizardActivityClass
        else if (statusProvider.needsRegistration())
            uiFactory.registerActivityClass
        else
            uiFactory.termsAcceptActivityClass
    }
}
