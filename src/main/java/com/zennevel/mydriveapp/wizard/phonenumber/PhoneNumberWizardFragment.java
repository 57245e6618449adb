/*
 * Hosts the phone-number step of the wizard. onCreateView inflates the content layout and
 * assembles the presenter from the step, a page displayer, a confirmation dialog displayer, a
 * keyboard toggler, the hosting wizard's presenter and locale settings. It also adds a
 * preset-country provider fed by phone-number settings and the TelephonyManager. Presenting runs
 * between onStart and onStop.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.WizardPhoneNumberSettings;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardFragment;

public class PhoneNumberWizardFragment extends WizardFragment {

    private PhoneNumberWizardPresenter presenter;

    public PhoneNumberWizardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        View view = inflateContent(R.layout.include_wizard_enter_phone_number, inflater, container);
        // The cast assumes the wizard gave this fragment a PhoneNumberStep; any other step type
        // throws ClassCastException here.
        PhoneNumberStep wizardStep = (PhoneNumberStep) getStep();
        PhoneNumberWizardDisplayer displayer = new PhoneNumberWizardDisplayer(view);
        // The confirmation displayer gets the context rather than the page view, because it
        // inflates its own dialog layout.
        PhoneConfirmationDisplayer phoneConfirmationDisplayer = new PhoneConfirmationDisplayer(context);
        KeyboardToggler keyboardToggler = KeyboardToggler.create(context);
        AndroidLocaleProvider localeSettings = new AndroidLocaleProvider(context);
        WizardPhoneNumberSettings wizardPhoneNumberSettings = new WizardPhoneNumberSettings(context);
        // getSystemService returns Object, so the cast is needed; the manager goes only to the
        // preset-country provider.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        PhoneNumberPickerPresetCountryListProvider countryListProvider =
                new PhoneNumberPickerPresetCountryListProvider(wizardPhoneNumberSettings, telephonyManager);
        presenter = new PhoneNumberWizardPresenter(
                wizardStep,
                displayer,
                phoneConfirmationDisplayer,
                keyboardToggler,
                getPresenter(),
                localeSettings,
                countryListProvider);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.startPresenting();
    }

    @Override
    public void onStop() {
        // Presenting stops before super.onStop, the reverse of onStart, which calls super first.
        presenter.stopPresenting();
        super.onStop();
    }

}
