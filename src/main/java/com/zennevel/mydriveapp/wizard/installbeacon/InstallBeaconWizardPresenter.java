/*
 * Shows a step on the displayer and wires its continue button to the wizard navigator while
 * started, and swaps in an empty handler again on stop.
 */
package com.zennevel.mydriveapp.wizard.installbeacon;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

class InstallBeaconWizardPresenter {

    private final InstallBeaconStep step;
    private final InstallBeaconWizardDisplayer displayer;
    private final WizardPresenter2 navigator;

    InstallBeaconWizardPresenter(InstallBeaconStep step,
                                 InstallBeaconWizardDisplayer displayer,
                                 WizardPresenter2 navigator) {
        this.step = step;
        this.displayer = displayer;
        this.navigator = navigator;
    }

    void start() {
        displayer.showStep(step);
        // A new listener is attached on each start, so a stop followed by a start restores
        // continue handling.
        displayer.setContinueListener(ContinueListener.create(navigator));
    }

    void stop() {
        displayer.clearContinueListener();
    }

}
