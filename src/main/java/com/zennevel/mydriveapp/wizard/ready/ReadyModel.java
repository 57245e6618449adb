package com.zennevel.mydriveapp.wizard.ready;

import com.zennevel.mydriveapp.wizard.TextWizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by ReadyFragment; built by WizardStepFactory from the config.
 */
public class ReadyModel extends TextWizardStep {

    public ReadyModel(String key, String title, String description, String continueText) {
        super(key, title, description, continueText);
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showReady(this);
    }
}
