package com.zennevel.mydriveapp.wizard.termsandconditions;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by TermsAndConditionsFragment; built by WizardStepFactory from the config.
 */
public class TermsAndConditionsStep implements WizardStep {

    private final String key;
    private final String title;
    private final String description;
    private final String continueText;

    public TermsAndConditionsStep(String key, String title, String description, String continueText) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.continueText = continueText;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showTermsAndConditions(this);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContinueText() {
        return continueText;
    }
}
