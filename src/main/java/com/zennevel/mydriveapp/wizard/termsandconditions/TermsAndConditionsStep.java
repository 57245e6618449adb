package com.zennevel.mydriveapp.wizard.termsandconditions;

import com.zennevel.mydriveapp.wizard.TextWizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by TermsAndConditionsFragment; built by WizardStepFactory from the config.
 */
public class TermsAndConditionsStep extends TextWizardStep {

    public TermsAndConditionsStep(String key, String title, String description, String continueText) {
        super(key, title, description, continueText);
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showTermsAndConditions(this);
    }
}
