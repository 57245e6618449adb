/*
 * Adapts WizardPresenter2 to the displayer's continue callback, so each continue press calls
 * goToNext on the navigator. Instances come only from create, because the constructor is private.
 */
package com.zennevel.mydriveapp.wizard.pairedbeacon;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

final class WizardNavigationListener implements PairedBeaconWizardDisplayer.OnContinueListener {
    private final WizardPresenter2 navigator;

    private WizardNavigationListener(WizardPresenter2 navigator) {
        this.navigator = navigator;
    }

    static PairedBeaconWizardDisplayer.OnContinueListener create(WizardPresenter2 navigator) {
        return new WizardNavigationListener(navigator);
    }

    @Override
    public void onContinue() {
        navigator.goToNext();
    }
}
