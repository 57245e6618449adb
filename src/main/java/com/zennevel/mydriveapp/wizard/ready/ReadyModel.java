package com.zennevel.mydriveapp.wizard.ready;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by ReadyFragment; built by WizardStepFactory from the config.
 */
public class ReadyModel implements WizardStep {

    private final String key;
    private final String title;
    private final String description;
    private final String continueText;

    public ReadyModel(String key, String title, String description, String continueText) {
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
        router.showReady(this);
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
