/*
 * Connects the install-beacon screen's continue callback to the wizard navigator, so each press
 * moves the wizard forward one step.
 */
package com.zennevel.mydriveapp.wizard.installbeacon;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

final class ContinueListener implements InstallBeaconWizardDisplayer.OnContinueListener {

    private final WizardPresenter2 navigator;

    private ContinueListener(WizardPresenter2 navigator) {
        this.navigator = navigator;
    }

    static InstallBeaconWizardDisplayer.OnContinueListener create(WizardPresenter2 navigator) {
        return new ContinueListener(navigator);
    }

    @Override
    public void onContinue() {
        // Each press goes straight to the navigator, and this class keeps no state of its own.
        navigator.goToNext();
    }

}
