package com.zennevel.mydriveapp.wizard.pairedbeacon;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by PairedBeaconWizardFragment; built by WizardStepFactory from the config.
 */
public class PairedBeaconStep implements WizardStep {

    private final String key;
    private final String title;
    private final String continueText;

    public PairedBeaconStep(String key, String title, String continueText) {
        this.key = key;
        this.title = title;
        this.continueText = continueText;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showPairedBeacon(this);
    }

    public String getTitle() {
        return title;
    }

    public String getContinueText() {
        return continueText;
    }
}
