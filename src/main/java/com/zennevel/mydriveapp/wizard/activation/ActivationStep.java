package com.zennevel.mydriveapp.wizard.activation;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by ActivationWizardFragment; built by WizardStepFactory from the config.
 */
public class ActivationStep implements WizardStep {

    private final String key;
    private final String title;
    private final String errorTitle;
    private final String errorMessage;
    private final String retryButtonText;

    public ActivationStep(String key, String title, String errorTitle, String errorMessage, String retryButtonText) {
        this.key = key;
        this.title = title;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.retryButtonText = retryButtonText;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showActivation(this);
    }

    public String getTitle() {
        return title;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRetryButtonText() {
        return retryButtonText;
    }
}
