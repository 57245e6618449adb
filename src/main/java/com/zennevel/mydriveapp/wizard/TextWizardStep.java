package com.zennevel.mydriveapp.wizard;

/**
 * A wizard step that shows only a title, a description and a continue button; built by
 * WizardStepFactory from the config.
 */
public abstract class TextWizardStep implements WizardStep {

    private final String key;
    private final String title;
    private final String description;
    private final String continueText;

    protected TextWizardStep(String key, String title, String description, String continueText) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.continueText = continueText;
    }

    @Override
    public String getKey() {
        return key;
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
