package com.zennevel.mydriveapp.wizard.phonenumberverification;

import com.zennevel.mydriveapp.wizard.WizardInputType;
import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;

/**
 * Model of the wizard step shown by PhoneNumberVerificationFragment; built by WizardStepFactory from the config.
 */
public class PhoneNumberVerificationStep implements WizardStep {

    private final String key;
    private final String title;
    private final String subtitleFormat;
    private final String wrongNumberText;
    private final String sendAgainText;
    private final String toastMessage;
    private final String codeHint;
    private final String codeErrorMessage;
    private final String codePattern;
    private final WizardInputType codeInput;

    public PhoneNumberVerificationStep(String key, String title, String subtitleFormat, String wrongNumberText, String sendAgainText, String toastMessage, String codeHint, String codeErrorMessage, String codePattern, WizardInputType codeInput) {
        this.key = key;
        this.title = title;
        this.subtitleFormat = subtitleFormat;
        this.wrongNumberText = wrongNumberText;
        this.sendAgainText = sendAgainText;
        this.toastMessage = toastMessage;
        this.codeHint = codeHint;
        this.codeErrorMessage = codeErrorMessage;
        this.codePattern = codePattern;
        this.codeInput = codeInput;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showPhoneNumberVerification(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle(String phoneNumber) {
        return String.format(subtitleFormat, phoneNumber);
    }

    public String getWrongNumberText() {
        return wrongNumberText;
    }

    public String getSendAgainText() {
        return sendAgainText;
    }

    public String getToastMessage() {
        return toastMessage;
    }

    public String getCodeHint() {
        return codeHint;
    }

    public String getCodeErrorMessage() {
        return codeErrorMessage;
    }

    public String getCodePattern() {
        return codePattern;
    }

    public WizardInputType getCodeInput() {
        return codeInput;
    }
}
