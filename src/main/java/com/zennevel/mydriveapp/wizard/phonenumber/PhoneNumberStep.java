package com.zennevel.mydriveapp.wizard.phonenumber;

import com.zennevel.mydriveapp.wizard.WizardStep;
import com.zennevel.mydriveapp.wizard.WizardStepRouter;
import java.io.Serializable;

/**
 * Model of the wizard step shown by PhoneNumberWizardFragment; built by WizardStepFactory from the config.
 */
public class PhoneNumberStep implements WizardStep {

    private final String key;
    private final String title;
    private final String description;
    private final String hint;
    private final String errorMessage;
    private final String continueText;
    private final String inputRegex;
    private final CountryPickerText countryPickerText;
    private final ConfirmationText confirmationMessage;

    public PhoneNumberStep(String key, String title, String description, String hint, String errorMessage, String continueText, String inputRegex, CountryPickerText countryPickerText, ConfirmationText confirmationMessage) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.hint = hint;
        this.errorMessage = errorMessage;
        this.continueText = continueText;
        this.inputRegex = inputRegex;
        this.countryPickerText = countryPickerText;
        this.confirmationMessage = confirmationMessage;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.showPhoneNumber(this);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHint() {
        return hint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getContinueText() {
        return continueText;
    }

    public String inputRegex() {
        return inputRegex;
    }

    public CountryPickerText getCountryPickerText() {
        return countryPickerText;
    }

    public ConfirmationText getConfirmationMessage() {
        return confirmationMessage;
    }

    /**
     * Texts of the confirmation dialog; the format takes the country code and the number.
     */
    public static class ConfirmationText implements Serializable {
        private final String title;
        private final String format;
        private final String subtitle;
        private final String buttonText;

        public ConfirmationText(String title, String format, String subtitle, String buttonText) {
            this.title = title;
            this.format = format;
            this.subtitle = subtitle;
            this.buttonText = buttonText;
        }

        public String getTitle() {
            return title;
        }

        public String getFormat() {
            return format;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getButtonText() {
            return buttonText;
        }
    }

    /**
     * Texts of the country picker dialog.
     */
    public static class CountryPickerText implements Serializable {
        private final String dialogTitle;
        private final String searchHint;

        public CountryPickerText(String dialogTitle, String searchHint) {
            this.dialogTitle = dialogTitle;
            this.searchHint = searchHint;
        }

        public String getDialogTitle() {
            return dialogTitle;
        }

        public String getSearchHint() {
            return searchHint;
        }
    }
}
