/*
 * Cancel action that ends the hosting activity through the navigator. The private constructor
 * makes create the only way to build one, and create returns the interface type.
 */
package com.zennevel.mydriveapp.wizard.welcome;

import com.zennevel.mydriveapp.wizard.WizardNavigator;

final class WizardCancelAction implements WelcomeWizardDisplayer.CancelAction {
    private final WizardNavigator router;

    private WizardCancelAction(WizardNavigator router) {
        this.router = router;
    }

    static WelcomeWizardDisplayer.CancelAction create(WizardNavigator router) {
        return new WizardCancelAction(router);
    }

    @Override
    public void onCancel() {
        router.finishActivity();
    }
}
