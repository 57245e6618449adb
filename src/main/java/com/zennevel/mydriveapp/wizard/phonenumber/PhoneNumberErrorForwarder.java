/*
 * Passes each string that a WizardTextWatcher reports to the phone displayer's error listener as
 * an error message, so text changes can drive the error display. Instances come only from create.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import com.zennevel.mydriveapp.wizard.WizardTextWatcher;

final class PhoneNumberErrorForwarder implements WizardTextWatcher.TextListener {
    private final PhoneNumberWizardDisplayer.OnPhoneErrorListener errorListener;

    private PhoneNumberErrorForwarder(PhoneNumberWizardDisplayer.OnPhoneErrorListener errorListener) {

        this.errorListener = errorListener;
    }

    static WizardTextWatcher.TextListener create(PhoneNumberWizardDisplayer.OnPhoneErrorListener errorListener) {
        return new PhoneNumberErrorForwarder(errorListener);
    }

    @Override
    public void onTextEntered(String errorMessage) {
        errorListener.onError(errorMessage);
    }
}
