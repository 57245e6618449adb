/*
 * Base of the registration forms: it configures the four inputs, checkboxes, texts and buttons of
 * a registration fragment, validates the inputs, keeps their values and submits them to DriveSdk.
 * The fragment calls the configure, show and hide methods to set up its views, onButtonClicked and
 * onCheckboxTextClicked on clicks, and submitRegistration to send. Values are held in a map keyed
 * by each field's tag, which the configure methods set; the getters read them back to prefill
 * fields and build the request map. Validators return a message or null, and setFieldError turns
 * that into the field's error and a boolean. Subclasses override single steps to change what each
 * field means.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.register.FetchingFragment;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.RegisterFragment;
import com.zennevel.mydriveapp.register.YearValidator;
import com.zennevel.mydriveapp.utils.DialogUtils;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.PreferencesHelper;
import com.zennevel.sdk.DriveSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class RegistrationFormHelper {
    /**
     * Validators return this null to mean no error; setFieldError treats any non-null string as an
     * error message.
     */
    private static final String NO_ERROR = null;
    /**
     * Matches dot-separated atoms of letters, digits and the listed symbols, then '@', then one or
     * more dotted labels that start and end with a letter or digit. For example, "a.b@x-y.co"
     * matches, while "a@b" fails because the domain has no dot.
     */
    private static final Pattern emailPattern = Pattern.compile("[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
            + "@" + "(?:[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?");

    private final YearValidator birthYearValidator;
    /**
     * Field values keyed by field tag (for example "email" or "phone"), plus "accept_marketing";
     * entries stay until clearValues.
     */
    private final Map<String, String> fieldValues;
    private final Application application;
    private final LocaleSettings sessionManager;

    public RegistrationFormHelper(Application application, LocaleSettings sessionManager) {
        this.application = application;
        this.sessionManager = sessionManager;
        this.birthYearValidator = new YearValidator();
        this.fieldValues = new HashMap<>();
    }

    public void onButtonClicked(Button button, RegisterFragment fragment) {
        // Ids other than the three register buttons are ignored.
        int resId = button.getId();
        if (resId == R.id.register_button1) {
            submitRegistration(fragment);
        } else if (resId == R.id.register_button2) {
            openNewRegistration(fragment);
        } else if (resId == R.id.register_button3) {
            openForgottenPassword(fragment);
        }
    }

    public void onCheckboxTextClicked(TextView textView, RegisterFragment fragment) {
        // Ids other than the three checkbox texts are ignored.
        int resId = textView.getId();
        if (resId == R.id.register_checkbox_1_text) {
            openTermsPage(fragment);
        } else if (resId == R.id.register_checkbox_2_text) {
            openDataTermsPage(fragment);
        } else if (resId == R.id.register_checkbox_3_text) {
            onExtraTextClicked(fragment);
        }
    }

    public void onExtraTextClicked(RegisterFragment fragment) {
    }

    public void openNewRegistration(RegisterFragment fragment) {
    }

    public void openForgottenPassword(RegisterFragment fragment) {
    }

    public void configureNameField(EditText editText) {
        // The resource flag decides whether the name field exists; a hidden field passes
        // isFieldValid and is skipped by storeFieldValue.
        if(!application.getResources().getBoolean(R.bool.registration_has_username)) {
            editText.setVisibility(View.GONE);
        } else {
            editText.setHint(getAppContext().getString(R.string.registerHintName));
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            editText.setTag("name");
            // Prefills from stored values, for example after returning from the terms page; the
            // empty default leaves the hint showing.
            if (!"".equals(getName())) {
                editText.setText(getName());
            }
        }
    }

    public void configureEmailField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintEmail));
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setTag("email");
        if (!"".equals(getEmail())) {
            editText.setText(getEmail());
        }
    }

    public void configureAccessCodeField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintAccessCode));
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Limits entry to 6 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.setTag("accessCode");
        if (!"".equals(getAccessCode())) {
            editText.setText(getAccessCode());
        }
    }

    public void hideField(EditText editText) {
        editText.setVisibility(View.GONE);
    }

    public void showDetailsHeader(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.yourDetails);
    }

    public void hideTextView(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    public void showCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.VISIBLE);
    }

    public void hideCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
    }

    public void hideDataTermsCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.GONE);
    }
    public void showTermsText(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(application.getString(R.string.terms_and_conditions_with_data)));
    }

    public void hideTermsLink(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    public void hideDataTermsLink(TextView textView) {
        textView.setVisibility(View.GONE);
    }

    public void showButton(Button button) {
        button.setVisibility(View.VISIBLE);
    }

    public void hideButton(Button button) {
        button.setVisibility(View.GONE);
    }

    public void hideAltButton(Button button) {
        button.setVisibility(View.GONE);
    }

    boolean isTermsCheckboxChecked(RegisterFragment fragment) {
        return fragment.checkbox1.isChecked();
    }

    boolean isDataTermsChecked(RegisterFragment fragment) {
        return fragment.checkbox2.isChecked();
    }

    public void openTermsPage(RegisterFragment fragment) {
        // Keep current fields

        if (!fragment.getMyDriveApplication().getAppConfig().getRegistrationType().equals("REGISTRATION_EMAIL_PASSWORD")) {
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input1);
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input2);
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input3);
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input4);
        }

        // Open Terms activity to show Terms page
        PreferencesHelper.setString(fragment.getActivity().getApplicationContext(),
                "webLinkAddress", fragment.getLocalizedString("application.settings.terms_url"));
        fragment.startActivity(new Intent(fragment.getActivity(),
                fragment.getMyDriveApplication().getNavigationFactory().termsViewActivityClass()));
    }

    public void openDataTermsPage(RegisterFragment fragment) {
        // Keep current fields
        if (!fragment.getMyDriveApplication().getAppConfig().getRegistrationType().equals("REGISTRATION_EMAIL_PASSWORD")) {
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input1);
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input2);
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input3);
            fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input4);
        }

        // Open Terms activity to show the data terms page
        PreferencesHelper.setString(fragment.getActivity().getApplicationContext(),
                "webLinkAddress",fragment.getLocalizedString("application.settings.data_terms_url"));
        fragment.startActivity(new Intent(fragment.getActivity(),
                fragment.getMyDriveApplication().getNavigationFactory().termsViewActivityClass()));
    }

    public void submitRegistration(RegisterFragment fragment) {
        // Fields 2 to 4 are validated and stored through the application's repository, while the
        // first field is validated by this form.
        RegistrationFormHelper repository = fragment.getMyDriveApplication().getRepository();
        // Checking stops at the first invalid field, so only that field gets its error set in this
        // pass.
        if (!isFieldValid(fragment.input1) || !repository.isFieldValid(fragment.input2)
                || !repository.isFieldValid(fragment.input3) || !repository.isFieldValid(fragment.input4)) {
            return;
        }

        // A failed terms check shows a dialog and returns before any value of this attempt is
        // stored.
        if (!checkTermsAccepted(fragment)) {
            DialogUtils.showDialog(fragment.getActivity(),
                    fragment.getString(R.string.terms_dialog_title),
                    fragment.getString(R.string.terms_dialog_message));
            return;
        }

        repository.storeFieldValue(fragment.input1);
        repository.storeFieldValue(fragment.input2);
        repository.storeFieldValue(fragment.input3);
        repository.storeFieldValue(fragment.input4);

        // Show the progress screen while registering
        ((RegisterActivity) fragment.getActivity()).replaceFragment(new FetchingFragment(), 203);
        // The request comes from toRequestMap, which subclasses replace, and is sent with the
        // session's locale code.
        DriveSdk.register(toRequestMap(), sessionManager.getLocaleCode());

    }


    boolean isFieldValid(EditText editText) {
        // Hidden fields count as valid, so layouts that drop a field can still submit.
        if (editText.getVisibility() == View.INVISIBLE ||
                editText.getVisibility() == View.GONE) {
            return true;
        }

        int resId = editText.getId();
        if (resId == R.id.register_input1) {
            return validateName(editText);
        } else if (resId == R.id.register_input2) {
            return validateEmail(editText);
        } else if (resId == R.id.register_input3) {
            return validateActivationCode(editText);
        } else if (resId == R.id.register_input4) {
            return validateAccessCode(editText);
        } else {
            // Any other field id throws rather than passing silently.
            throw new IllegalArgumentException("INVALID VALIDATION");
        }
    }

    public boolean validateName(EditText editText) {
        return setFieldError(editText, nameError(editText.getText().toString()));
    }

    public boolean validateEmail(EditText editText) {
        return setFieldError(editText, emailError(editText.getText().toString()));
    }

    public boolean validateActivationCode(EditText editText) {
        return setFieldError(editText, activationCodeError(editText.getText().toString()));
    }

    public boolean validateAccessCode(EditText editText) {
        // Uses the same emptiness check as the activation code.
        return setFieldError(editText, activationCodeError(editText.getText().toString()));
    }
    public String nameError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyName);
        }
        return NO_ERROR;
    }


    public String clientIdError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyClientId);
        }
        return NO_ERROR;
    }

    public String pinError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyPin);
        }
        return NO_ERROR;
    }

    public String emailError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyEmail);
        }
        if (!emailPattern.matcher(value).find()) {
            return getAppContext().getString(R.string.registerErrorInvalidEmail);
        }
        return NO_ERROR;
    }

    public String activationCodeError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyActivationCode);
        }
        return NO_ERROR;
    }

    public String phoneError(String value) {
        return digitsError(value, getAppContext().getString(R.string.registerErrorEmptyPhone));
    }

    public String passwordError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyPassword);
        }
        return NO_ERROR;
    }

    public String birthYearError(String value) {
        // YearValidator alone decides validity; anything it rejects gets the empty-birth-year
        // message.
        if (birthYearValidator.isValidYear(value)) {
            return NO_ERROR;
        }
        return getAppContext().getString(R.string.registerErrorEmptyBirthYear);
    }

    public void storeFieldValue(EditText editText) {
        // Hidden fields are not stored, so any earlier value for their tag stays in the map. The
        // tag must be set, as the configure methods do, or toString fails on null.
        if (editText.getVisibility() == View.VISIBLE) {
            // Values are keyed by the field's tag
            fieldValues.put(editText.getTag().toString(), editText.getText().toString());
        }
    }

    public String getName() {
        return getStoredValue("name", "");
    }

    public String getEmail() {
        return getStoredValue("email", "");
    }

    public void setAcceptMarketing(boolean isPressed) {
        // Stored as the text "true" or "false" alongside the field values.
        fieldValues.put("accept_marketing", Boolean.toString(isPressed));
    }
    public String getClientId() {
        return getStoredValue("client_id", "");
    }

    public String getPinCode() {
        return getStoredValue("pin_code", "");
    }

    public String getAccessCode() {
        return getStoredValue("accessCode", "");
    }
    public String getPhone() {
        return getStoredValue("phone", "");
    }

    public String getPassword() {
        return getStoredValue("password", "");
    }

    public String getBirthYear() {
        return getStoredValue("birth_year", "");
    }

    private String getStoredValue(String key, String defaultValue) {
        String storedValue = fieldValues.get(key);
        return storedValue == null ? defaultValue : storedValue;
    }

    public int getAcceptMarketingFlag() {
        // A missing entry defaults to "false", so the flag is 0 until setAcceptMarketing(true)
        // makes it 1.
        return Boolean.parseBoolean(getStoredValue("accept_marketing", Boolean.toString(false))) ? 1 : 0;
    }

    public void clearValues() {
        fieldValues.clear();
    }

    public Map<String, String> buildRegistrationData() {
        Map<String, String> values = new HashMap<>();
        // Only non-empty values are added; with no access code and no phone the result is an empty
        // map.
        if (!getAccessCode().isEmpty()) {
            values.put("activation_code", getAccessCode());
        }
        if (!getPhone().isEmpty()) {
            values.put("mobile_number", getPhone());
        }
        return values;
    }

    public String buildRequestSummary() {
        StringBuilder sb = new StringBuilder();
        // Parts are joined with no separator, so client ID "c1" and access code "123456" end the
        // text with "ClientId: c1AccessCode: 123456".
        sb.append("SubscriptionId: ").append(DriveSdk.getSubscriptionId());
        sb.append("ClientId: ").append(getClientId());
        if (!getAccessCode().isEmpty()) {
            sb.append("AccessCode: ").append(getAccessCode());
        }
        return sb.toString();
    }

    public Map<String, Object> toRequestMap() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("name", getName());
        requestMap.put("email", getEmail());
        // registration_data is the nested map from buildRegistrationData.
        requestMap.put("registration_data", buildRegistrationData());
        return requestMap;
    }

    boolean setFieldError(EditText editText, String error) {
        // Clears any earlier error first, so a field that is now valid loses its message.
        editText.setError(null);
        if (error != null) {
            editText.setError(error);
            return false;
        }
        return true;
    }

    private String digitsError(String value, String error) {
        if (value.isEmpty()) {
            return error;
        }
        // Character.isDigit also accepts non-ASCII digits, while spaces, '+' and '-' fail, so "+12
        // 34" is rejected.
        for (int i = 0; i < value.toCharArray().length; i++) {
            if (!Character.isDigit(value.toCharArray()[i])) {
                return error;
            }
        }
        return NO_ERROR;
    }

    String mismatchError(String value, String matchingValue, String error) {
        // A null matchingValue simply counts as a mismatch; value itself must not be null.
        if (!value.equals(matchingValue)) {
            return error;
        }
        return NO_ERROR;
    }

    protected Application getAppContext() {
        return application;
    }

    public LocaleSettings getSessionManager() {
        return sessionManager;
    }

     public boolean checkTermsAccepted(RegisterFragment fragment) {
        // With a separate acceptance screen configured, the checkboxes are not consulted.
        if (application.getResources().getBoolean(R.bool.registration_has_accept_terms_screen)) {
            // terms are accepted on a separate screen
            return true;
        }
        if (!isTermsCheckboxChecked(fragment)) {
            return false;
        }
        // The second checkbox is required only when the data-terms flag is set.
        if (application.getResources().getBoolean(R.bool.registration_has_data_terms_checkbox) && !isDataTermsChecked(fragment)) {
            return false;
        }
        return true;
    }

}
