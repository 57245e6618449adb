/*
 * Owns the phone-number wizard page's views: title, description, country picker, number field with
 * its input layout, and continue button. showContent fills the texts and preselects a country;
 * other methods toggle the continue button and the error. submit and getPhoneNumber build a
 * PhoneNumber from the picker's country code and the typed number with its leading zeros stripped.
 * Submit and error listeners are attached and detached in pairs, and removeErrorListener needs
 * setErrorListener to have run first, since it uses the watcher that call stored.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.mydrive.axa.drivesave.R;
import butterknife.ButterKnife;

import com.zennevel.countrypicker.CountryPicker;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.wizard.WizardTextWatcher;

import java.util.List;

class PhoneNumberWizardDisplayer {
    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_country_code)
    CountryPicker countryCodePicker;
    @BindView(R.id.wizard_phone_number)
    EditText phoneNumberView;
    @BindView(R.id.wizard_phone_number_layout)
    TextInputLayout phoneNumberLayout;
    @BindView(R.id.wizard_description)
    TextView descriptionView;
    @BindView(R.id.wizard_continue)
    Button continueButton;

    /**
     * Kept so removeErrorListener can detach the same watcher instance that was added.
     */
    private WizardTextWatcher phoneNumberWatcher;

    PhoneNumberWizardDisplayer(View view) {
        ButterKnife.bind(this, view);
    }

    void showContent(
            PhoneNumberStep wizardStep,
            LocaleSettings localeSettings,
            PresetCountryListProvider presetCountryListProvider
    ) {
        titleView.setText(wizardStep.getTitle());
        descriptionView.setText(wizardStep.getDescription());
        continueButton.setText(wizardStep.getContinueText());

        PhoneNumberStep.CountryPickerText countryText = wizardStep.getCountryPickerText();
        List<String> presetCountryList = presetCountryListProvider.presetCountryList();
        // Preselects only when the picker shows no text yet, so a country already shown is not
        // overwritten when showContent runs again; the first preset entry is used, and an empty
        // list leaves the picker as is.
        if (countryCodePicker.getText().length() == 0 && !presetCountryList.isEmpty()) {
            countryCodePicker.setCountry(presetCountryList.get(0));
        }
        countryCodePicker.enablePicker(
                localeSettings.getLocaleCode(),
                countryText.getDialogTitle(),
                countryText.getSearchHint(),
                presetCountryList);

        phoneNumberLayout.setHint(wizardStep.getHint());
    }

    void disableContinue() {
        continueButton.setEnabled(false);
    }

    void clearError() {
        phoneNumberLayout.setError(null);
        phoneNumberLayout.setErrorEnabled(false);
    }

    void enableContinue() {
        continueButton.setEnabled(true);
    }

    void showError(String errorMessage) {
        phoneNumberLayout.setError(errorMessage);
        phoneNumberLayout.setErrorEnabled(true);
    }

    void setSubmitListener(OnPhoneSubmitListener listener) {
        // The button and the keyboard GO action both go through submit, so both deliver the same
        // PhoneNumber.
        continueButton.setOnClickListener(click -> submit(listener));
        phoneNumberView.setOnEditorActionListener((v, actionId, event) -> {
            // GO submits only while continue is enabled, so the keyboard can't bypass the disabled
            // button. Returning true consumes the action; every other action returns false and is
            // handled normally.
            if (actionId == EditorInfo.IME_ACTION_GO && continueButton.isEnabled()) {
                submit(listener);
                return true;
            }
            return false;
        });
    }

    private void submit(OnPhoneSubmitListener listener) {
        PhoneNumber phoneNumber = new PhoneNumber(countryCodePicker.getCountryCode(), getNationalNumber());
        listener.onSubmit(phoneNumber);
    }

    void clearSubmitListener() {
        // No-op handlers replace the real ones, so clicks and GO actions after clearing no longer
        // reach the listener.
        continueButton.setOnClickListener(click -> {});
        phoneNumberView.setOnEditorActionListener((v, actionId, event) -> false);
    }

    void setErrorListener(OnPhoneErrorListener errorListener) {
        WizardTextWatcher.TextListener textListener = PhoneNumberErrorForwarder.create(errorListener);
        // Each call creates and stores a new watcher; removeErrorListener can remove only the most
        // recently stored one.
        phoneNumberWatcher = new WizardTextWatcher(textListener);
        phoneNumberView.addTextChangedListener(phoneNumberWatcher);
    }

    void removeErrorListener() {
        phoneNumberView.removeTextChangedListener(phoneNumberWatcher);
        phoneNumberWatcher.clearListener();
    }

    /**
     * Builds the number the same way submit does, but without notifying the submit listener.
     */
    public PhoneNumber getPhoneNumber() {
        return new PhoneNumber(countryCodePicker.getCountryCode(), getNationalNumber());
    }

    private String getNationalNumber() {
        String number = phoneNumberView.getText().toString();
        // Strips leading zeros one at a time, e.g. "007700" becomes "7700"; an empty or all-zero
        // entry becomes the empty string.
        while (!number.isEmpty() && "0".equals(number.substring(0, 1))) {
            number = number.substring(1);
        }
        return number;
    }

    interface OnPhoneErrorListener {
        void onError(String errorMessage);
    }

    interface OnPhoneSubmitListener {
        void onSubmit(PhoneNumber phoneNumber);
    }
}
