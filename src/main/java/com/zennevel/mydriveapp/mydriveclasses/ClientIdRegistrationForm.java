/*
 * Registration form that reuses the shared four-field layout for a client ID and PIN code. The
 * name field takes the client ID, the email field takes the PIN, and the access-code field is
 * hidden and always valid. The tags it sets ("client_id", "pin_code") are the keys that
 * storeFieldValue writes and that getClientId, getPinCode and toRequestMap read back, so tags and
 * keys must stay in step. It also shows the terms checkbox and the data-terms text through methods
 * whose base versions hide them.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.LocaleSettings;

import java.util.HashMap;
import java.util.Map;

public class ClientIdRegistrationForm extends RegistrationFormHelper {

    public ClientIdRegistrationForm(Application application, LocaleSettings sessionManager) {
        super(application, sessionManager);
    }

    @Override
    public void showDetailsHeader(TextView textView) {
        textView.setText(R.string.yourDetails);
        textView.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideTextView(TextView textView) {
        textView.setVisibility(View.GONE);
    }

     @Override
     public void configureNameField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintClientId));
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setTag("client_id");
        // Prefills a previously stored client ID, for example after returning from the terms page;
        // the empty default leaves the hint showing.
        if (!"".equals(getClientId())) {
            editText.setText(getClientId());
        }
    }

     @Override
     public void configureEmailField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintPinCode));
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setTag("pin_code");
        if (!"".equals(getPinCode())) {
            editText.setText(getPinCode());
        }
    }
    @Override
    public void showCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCheckbox(CheckBox checkBox) {
        // Unlike the base class, this makes the checkbox visible.
        checkBox.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideDataTermsCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
    }
    @Override
    public void showTermsText(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(getAppContext().getString(R.string.terms_and_conditions_with_data)));
    }

    @Override
    public void hideTermsLink(TextView termsLink) {
        // Shows this view with the data terms text instead of hiding it.
        termsLink.setVisibility(View.VISIBLE);
        termsLink.setText(Html.fromHtml(getAppContext().getString(R.string.data_terms_and_conditions)));
    }

    @Override
    public void hideDataTermsLink(TextView textView) {
        textView.setVisibility(View.GONE);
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
    public void showButton(Button button) {
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.sign_in);
    }

    @Override
    public boolean validateName(EditText editText) {
        return setFieldError(editText, clientIdError(editText.getText().toString()));
    }

    @Override
    public boolean validateEmail(EditText editText) {
        return setFieldError(editText, pinError(editText.getText().toString()));
    }

    @Override
    public boolean validateActivationCode(EditText editText) {
        // The access-code field is hidden here, so it is accepted without a check.
        return true;
    }

    @Override
    public Map<String, Object> toRequestMap() {
        // Sends only the two credentials; the base map's name, email and registration_data are not
        // included.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("client_id", getClientId());
        requestMap.put("pin_code", getPinCode());
        return requestMap;
    }
}
