/*
 * Turns the shared registration form into a password-reset form that asks for one email address.
 * Nearly every field, checkbox, link and alternate button is set GONE. The first input becomes an
 * email entry, and the submit button gets the reset-password label. On submit, the first input is
 * validated and stored, and the activity switches to a fetching screen. A reset request holding
 * only the email is then sent through DriveSdk, either to the configured server or through the
 * SDK's default call. That input is validated with emailError.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.AppConfig;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.register.FetchingFragment;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.RegisterFragment;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.sdk.DriveSdk;

import java.util.HashMap;
import java.util.Map;

class RegisterFieldStyler extends RegistrationFormHelper {

    RegisterFieldStyler(Application appContext, LocaleSettings localeSettings) {
        super(appContext, localeSettings);
    }

    @Override
    public void configureNameField(EditText editText) {
        editText.setVisibility(View.VISIBLE);
        // Reuses the name slot as the email input, with the email hint, the email keyboard type
        // and the tag "email".
        editText.setHint(getAppContext().getString(R.string.registerHintEmail));
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setTag("email");
        // Prefills only when a non-empty email is already known; otherwise the hint stays visible.
        if (!"".equals(getEmail())) {
            editText.setText(getEmail());
        }
    }

    @Override
    public void configureEmailField(EditText editText) {
        editText.setVisibility(View.GONE);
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
    public void showDetailsHeader(TextView txtTerms) {
        // getDimension returns pixels as a float and the casts truncate, so 16.8 becomes 16; the
        // same side margin is applied on the left and the right.
        RelativeLayout.LayoutParams paramsExample = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int marginLeft = (int) getAppContext().getResources().getDimension(R.dimen.register_text_side_margin);
        int marginTop = (int) getAppContext().getResources().getDimension(R.dimen.register_forgotten_password_margin);
        int marginBottom = (int) getAppContext().getResources().getDimension(R.dimen.default_margin_bottom);
        paramsExample.setMargins(marginLeft, marginTop, marginLeft, marginBottom);
        // The header text becomes the forgotten-password explanation.
        txtTerms.setText(getAppContext().getString(R.string.forgotten_password_explain_text));
        txtTerms.setLayoutParams(paramsExample);
    }

    @Override
    public void hideTextView(TextView textDetails) {
        textDetails.setVisibility(View.GONE);
    }

    @Override
    public void showCheckbox(CheckBox checkbox) {
        // Like the hide methods, this sets GONE, so no checkbox appears on this form.
        checkbox.setVisibility(View.GONE);
    }

    @Override
    public void hideCheckbox(CheckBox checkbox) {
        checkbox.setVisibility(View.GONE);
    }

    @Override
    public void hideDataTermsCheckbox(CheckBox checkbox) {
        checkbox.setVisibility(View.GONE);
    }

    @Override
    public void showTermsText(TextView text1) {
        // Sets GONE, so no terms text is shown.
        text1.setVisibility(View.GONE);
    }

    @Override
    public void hideTermsLink(TextView text2) {
        text2.setVisibility(View.GONE);
    }

    @Override
    public void hideDataTermsLink(TextView dataTermsLink) {
        dataTermsLink.setVisibility(View.GONE);
    }

    @Override
    public void showButton(Button submitButton) {
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText(getAppContext().getString(R.string.reset_password_send_email_button_text));
    }

    @Override
    public void hideButton(Button submitButton) {
        submitButton.setVisibility(View.GONE);
    }

    @Override
    public void hideAltButton(Button altSubmit) {
        altSubmit.setVisibility(View.GONE);
    }

    @Override
    public void submitRegistration(RegisterFragment fragment) {
        // Nothing is stored or sent when the first input fails validation.
        if (isFieldValid(fragment.input1)) {
            storeFieldValue(fragment.input1);
            // The result of getActivity() is cast to RegisterActivity; any other type throws
            // ClassCastException.
            RegisterActivity activity = (RegisterActivity) fragment.getActivity();
            // The fetching screen replaces the form before the request is issued.
            activity.replaceFragment(new FetchingFragment(), 201);
            AppConfig appConfig = ComponentLocator.getComponent(activity);
            // An empty server URL selects the SDK's default reset call with the session locale
            // code. Otherwise "reset/" is appended directly, so a URL ending in "/api/" yields
            // ".../api/reset/", and the URL needs its trailing slash.
            if (!"".equals(appConfig.getServerUrl())) {
                DriveSdk.resetPasswordAtEndpoint(appConfig.getServerUrl() + "reset/", appConfig.getServerUser(), appConfig.getServerPassword(), appConfig.getServerKey(), toRequestMap());
            } else {
                DriveSdk.resetPassword(toRequestMap(), getSessionManager().getLocaleCode());
            }
        }
    }

    @Override
    public Map<String, Object> toRequestMap() {
        // The request map carries only the email; no other form values are included.
        Map<String, Object> registrationMap = new HashMap<>();
        registrationMap.put("email", getEmail());
        return registrationMap;
    }

    @Override
    public boolean validateName(EditText editText) {
        // setFieldError receives emailError's result for the current text, and its return value
        // becomes the validation result.
        return setFieldError(editText, emailError(editText.getText().toString()));
    }
}
