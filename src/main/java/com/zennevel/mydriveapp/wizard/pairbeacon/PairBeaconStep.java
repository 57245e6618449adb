package com.zennevel.mydriveapp.wizard.pairbeacon;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by PairBeaconWizardFragment; built by WizardStepFactory from the config.
 */
public class PairBeaconStep implements WizardStep {

    private final String key;
    private final String title;
    private final String detail;
    private final String dialogTitle;
    private final String dialogMessage;
    private final String dialogButtonText;

    public PairBeaconStep(String key, String title, String detail, String dialogTitle, String dialogMessage, String dialogButtonText) {
        this.key = key;
        this.title = title;
        this.detail = detail;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.dialogButtonText = dialogButtonText;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showPairBeacon(this);
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public String getDialogButtonText() {
        return dialogButtonText;
    }
}
