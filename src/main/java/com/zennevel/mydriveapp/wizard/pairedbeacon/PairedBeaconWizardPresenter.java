/*
 * Connects a PairedBeaconStep to its displayer. start shows the step's texts and wires continue to
 * advance the navigator, and stop swaps that wiring for a no-op. Calling start again replaces the
 * listener rather than adding a second one.
 */
package com.zennevel.mydriveapp.wizard.pairedbeacon;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

class PairedBeaconWizardPresenter {
    private final PairedBeaconStep wizardStep;
    private final PairedBeaconWizardDisplayer displayer;
    private final WizardPresenter2 navigator;

    PairedBeaconWizardPresenter(PairedBeaconStep wizardStep, PairedBeaconWizardDisplayer displayer, WizardPresenter2 navigator) {
        this.wizardStep = wizardStep;
        this.displayer = displayer;
        this.navigator = navigator;
    }

    void start() {
        displayer.showContent(wizardStep);
        // A fresh listener is created on every start; it holds only the navigator.
        displayer.setContinueListener(WizardNavigationListener.create(navigator));
    }

    void stop() {
        displayer.clearContinueListener();
    }
}
