package com.zennevel.mydriveapp.wizard.welcome;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by WelcomeWizardFragment; built by WizardStepFactory from the config.
 */
public class WelcomeProfile implements WizardStep {

    private final String key;
    private final String title;
    private final String description;
    private final String continueLabel;
    private final String cancelLabel;
    private final boolean cancelable;

    public WelcomeProfile(String key, String title, String description, String continueLabel, String cancelLabel, boolean cancelable) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.continueLabel = continueLabel;
        this.cancelLabel = cancelLabel;
        this.cancelable = cancelable;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showWelcome(this);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContinueLabel() {
        return continueLabel;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }
}
