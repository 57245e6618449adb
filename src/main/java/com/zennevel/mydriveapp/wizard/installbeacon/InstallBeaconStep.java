package com.zennevel.mydriveapp.wizard.installbeacon;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by InstallBeaconWizardFragment; built by WizardStepFactory from the config.
 */
public class InstallBeaconStep implements WizardStep {

    private final String key;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String continueText;

    public InstallBeaconStep(String key, String title, String subtitle, String description, String continueText) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.continueText = continueText;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showInstallBeacon(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getContinueText() {
        return continueText;
    }
}
