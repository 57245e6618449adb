/*
 * Supplies phone number wizard text: title, detail, input hint and error, button title, the picker
 * dialog's title and search hint, and the confirmation view's title, number format, subtitle and
 * back button text. Each is fetched by key under wizard_phone_number_screen.translations through
 * ConfigLoader on every call.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Wizard Phone Number screen translations
 */
public class WizardPhoneNumberTranslations {
    private final Context context;

    public WizardPhoneNumberTranslations(final Context context) {
        // Refusing null here lets every getter pass context on without its own check.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getTitle() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.title");
    }

    public String getDetail() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.detail");
    }

    public String getInputHint() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.input_hint");
    }

    /**
     * This class does no input checking, so when the error text is shown is up to the caller.
     */
    public String getInputError() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.input_error");
    }

    public String getButtonTitle() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.button_title");
    }

    public String getPickerDialogTitle() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.picker_dialog_title");
    }

    public String getPickerDialogSearchHint() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.picker_dialog_search_hint");
    }

    public String getConfirmationTitle() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.confirmation_title");
    }

    /**
     * Returned as loaded; this class substitutes nothing into the format.
     */
    public String getConfirmationPhoneNumberFormat() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.confirmation_phone_number_format");
    }

    public String getConfirmationSubtitle() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.confirmation_subtitle");
    }

    public String getConfirmationBackButtonText() {
        return ConfigLoader.getString(context, "wizard_phone_number_screen.translations.confirmation_back_button_text");
    }
}
