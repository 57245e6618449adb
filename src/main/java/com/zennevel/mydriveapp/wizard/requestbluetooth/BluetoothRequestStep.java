package com.zennevel.mydriveapp.wizard.requestbluetooth;

import com.zennevel.mydriveapp.wizard.TextWizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by RequestBluetoothFragment; built by WizardStepFactory from the config.
 */
public class BluetoothRequestStep extends TextWizardStep {

    public BluetoothRequestStep(String key, String title, String description, String continueText) {
        super(key, title, description, continueText);
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showBluetoothRequest(this);
    }
}
