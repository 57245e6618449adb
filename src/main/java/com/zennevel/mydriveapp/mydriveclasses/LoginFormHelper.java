/*
 * Login form on the shared registration layout. The first field takes an email and the second a
 * masked password, the checkboxes and terms texts are hidden, and the secondary buttons are
 * labelled for new registration and forgotten password. Submitting validates the inputs, stores
 * the email and password, shows the progress screen, and then either registers or logs in through
 * DriveSdk, depending on whether the app config has a base URL. validateEmail records the typed
 * password so that a later validateActivationCode can compare against it, which makes the order of
 * those two calls matter.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.AppConfig;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.register.FetchingFragment;
import com.zennevel.mydriveapp.register.ForgottenPasswordFragment;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.RegisterFragment;
import com.zennevel.mydriveapp.register.RegistrationFragment;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.sdk.DriveSdk;

import java.util.HashMap;
import java.util.Map;

public class LoginFormHelper extends RegistrationFormHelper {

    /**
     * Password seen by the latest validateEmail call on this instance; null until that call.
     */
    private String enteredPassword;

    public LoginFormHelper(Application application, LocaleSettings sessionManager) {
        super(application, sessionManager);
    }

    @Override
    public void configureNameField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintEmail));
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setTag("email");
        if (!"".equals(getEmail())) {
            editText.setText(getEmail());
        }
    }

    @Override
    public void configureEmailField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintPassword));
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Masks the typed characters.
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setTag("password");
        if (!"".equals(getPassword())) {
            editText.setText(getPassword());
        }
    }

    @Override
    public void configureAccessCodeField(EditText editText) {
        editText.setVisibility(View.GONE);
    }

    @Override
    public void hideField(EditText editText) {
        editText.setVisibility(View.GONE);
    }

    @Override
    public void showDetailsHeader(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(getAppContext().getString(R.string.login_title));
    }

    @Override
    public void hideTextView(TextView txt) {
        txt.setVisibility(View.GONE);
    }

    @Override
    public void showCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
    }

    @Override
    public void hideCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
    }

    @Override
    public void hideDataTermsCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
    }

    @Override
    public void showTermsText(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void hideTermsLink(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void hideDataTermsLink(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showButton(Button button) {
        button.setVisibility(View.VISIBLE);
        button.setText(getAppContext().getString(R.string.login));
    }

    @Override
    public void hideButton(Button button) {
        // Despite the method name, this shows the button and labels it for a new registration.
        button.setVisibility(View.VISIBLE);
        button.setText(getAppContext().getString(R.string.new_registration_title));
    }

    @Override
    public void hideAltButton(Button altButton) {
        altButton.setVisibility(View.VISIBLE);
        // Labels the button for the forgotten-password action rather than hiding it.
        altButton.setText(getAppContext().getString(R.string.forgotten_password));
    }

    @Override
    public void submitRegistration(RegisterFragment fragment) {
        // The || chain stops at the first invalid field, so later fields keep their earlier error
        // state for this pass. The first check runs on this form and the others on the
        // application's repository. No terms check is made before logging in.
        if (!isFieldValid(fragment.input1) || !fragment.getMyDriveApplication().getRepository().isFieldValid(fragment.input2)
                || !fragment.getMyDriveApplication().getRepository().isFieldValid(fragment.input3)
                || !fragment.getMyDriveApplication().getRepository().isFieldValid(fragment.input4)) {
            return;
        }

        // Only the email and password are stored, matching what toRequestMap sends.
        fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input1);
        fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input2);

        RegisterActivity activity = (RegisterActivity) fragment.getActivity();
        // Show the progress screen
        activity.replaceFragment(new FetchingFragment(), 203);
        AppConfig appConfig = ComponentLocator.getComponent(activity);
        // An empty base URL selects plain registration; otherwise "login/" is appended directly,
        // so a base of "api/" gives "api/login/".
        if("".equals(appConfig.getBaseUrl())) {
            DriveSdk.register(toRequestMap(), getSessionManager().getLocaleCode());
        } else {
            DriveSdk.login(appConfig.getBaseUrl() + "login/", appConfig.getClientKey() , appConfig.getClientSecret(), appConfig.getRedirectUri(), toRequestMap(), getSessionManager().getLocaleCode());
        }

    }

    @Override
    public Map<String, Object> toRequestMap() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("email", getEmail());
        requestMap.put("password", getPassword());
        return requestMap;
    }

    @Override
    public void openNewRegistration(RegisterFragment fragment) {
        RegisterActivity activity = (RegisterActivity) fragment.getActivity();
        activity.replaceFragment(new RegistrationFragment(), 202);
    }

    @Override
    public void openForgottenPassword(RegisterFragment fragment) {
        RegisterActivity activity = (RegisterActivity) fragment.getActivity();
        activity.replaceFragment(new ForgottenPasswordFragment(), 201);
    }

    @Override
    public boolean validateName(EditText editText) {
        return setFieldError(editText, emailError(editText.getText().toString()));
    }

    @Override
    public boolean validateEmail(EditText editText) {
        // Recorded before validation so that validateActivationCode can compare the confirmation
        // against it, even when this field is empty.
        enteredPassword = editText.getText().toString();
        return setFieldError(editText, passwordError(editText.getText().toString()));
    }

    @Override
    public boolean validateActivationCode(EditText editText) {
        // Compares with enteredPassword; if validateEmail has not run yet, that is null and any
        // value is reported as a mismatch.
        return setFieldError(editText, passwordMismatchError(editText.getText().toString()));
    }

    @Override
    public boolean validateAccessCode(EditText editText) {
        // The fourth field is checked as a birth year through YearValidator.
        return setFieldError(editText, birthYearError(editText.getText().toString()));
    }


    private String passwordMismatchError(String value) {
        return mismatchError(value, enteredPassword, getAppContext().getString(R.string.registerErrorMismatchingPassword));
    }

    @Override
    public boolean checkTermsAccepted(RegisterFragment fragment) {
        // Only the first checkbox counts here; the configuration flags the base class consults are
        // ignored.
        return (isTermsCheckboxChecked(fragment));
    }
}
