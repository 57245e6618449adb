/*
 * Continue action that asks the wizard presenter to advance to the next step. Instances come only
 * from create, which hides the concrete class behind the displayer's interface.
 */
package com.zennevel.mydriveapp.wizard.welcome;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

final class WizardContinueAction implements WelcomeWizardDisplayer.ContinueAction {
    private final WizardPresenter2 navigator;

    private WizardContinueAction(WizardPresenter2 navigator) {
        this.navigator = navigator;
    }

    static WelcomeWizardDisplayer.ContinueAction create(WizardPresenter2 navigator) {
        return new WizardContinueAction(navigator);
    }

    @Override
    public void onContinue() {
        navigator.goToNext();
    }
}
