package com.zennevel.mydriveapp.wizard.contractid;

import com.zennevel.mydriveapp.wizard.WizardInputType;
import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by ContractIdWizardFragment; built by WizardStepFactory from the config.
 */
public class ContractIdStep implements WizardStep {

    private final String key;
    private final String title;
    private final String description;
    private final String inputHint;
    private final String inputError;
    private final String continueText;
    private final String inputRegex;
    private final WizardInputType inputType;

    public ContractIdStep(String key, String title, String description, String inputHint, String inputError, String continueText, String inputRegex, WizardInputType inputType) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.inputHint = inputHint;
        this.inputError = inputError;
        this.continueText = continueText;
        this.inputRegex = inputRegex;
        this.inputType = inputType;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showContractId(this);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInputHint() {
        return inputHint;
    }

    public String getInputError() {
        return inputError;
    }

    public String getContinueText() {
        return continueText;
    }

    public String getInputRegex() {
        return inputRegex;
    }

    public WizardInputType getInputType() {
        return inputType;
    }
}
