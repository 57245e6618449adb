/*
 * Fits the inherited registration form so its four inputs collect email, password, password
 * confirmation and birth year, and sets the texts, visibility and tags of the headers, checkboxes,
 * links and buttons. Each validation method pairs with one of those inputs. validateEmail records
 * the first password so that the confirmation check run after it can compare against it.
 * submitRegistration checks all four inputs and two required checkboxes, stores the values, shows
 * the fetching screen and starts DriveSdk registration with the map from toRequestMap.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.AppConfig;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.register.FetchingFragment;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.RegisterFragment;
import com.zennevel.mydriveapp.utils.DialogUtils;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.PasswordValidator;
import com.zennevel.mydriveapp.utils.PreferencesHelper;
import com.zennevel.sdk.DriveSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RegisterFormCustomizer extends RegistrationFormHelper {

    /**
     * Text of the first password field at its last validation. It stays null until validateEmail
     * has run, and checkPasswordMatch reads it.
     */
    private String firstPassword;

    RegisterFormCustomizer(Application app, LocaleSettings localeSettings) {
        super(app, localeSettings);
    }

    /**
     * Makes the field the email input, with an email hint, email keyboard and the tag 'email'.
     */
    @Override
    public void configureNameField(EditText field) {
        field.setHint(getAppContext().getString(R.string.registerHintEmail));
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        field.setTag("email");
    }

    /**
     * Makes the field the first password input. The no-suggestions and password flags keep the
     * keyboard from offering words, and the transformation method masks the typed characters.
     */
    @Override
    public void configureEmailField(EditText field) {
        field.setHint(getAppContext().getString(R.string.registerHintPassword));
        field.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setTransformationMethod(new PasswordTransformationMethod());
        field.setTag("password");
    }

    /**
     * Makes the field the password confirmation, set up like the first password field, including
     * the same 'password' tag.
     */
    @Override
    public void configureAccessCodeField(EditText field) {
        field.setHint(getAppContext().getString(R.string.registerHintPasswordConfirm));
        field.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setTransformationMethod(new PasswordTransformationMethod());
        field.setTag("password");
    }

    /**
     * Makes the field a birth-year input with the phone keypad and the tag 'birth_year'. The
     * length filter rejects any fifth character, so '1984' can be typed but not '19845'.
     */
    @Override
    public void hideField(EditText field) {
        field.setHint(getAppContext().getString(R.string.registerHintBirthYear));
        field.setInputType(InputType.TYPE_CLASS_PHONE);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        field.setTag("birth_year");
    }

    /**
     * Sets the header text to the new-registration title.
     */
    @Override
    public void showDetailsHeader(TextView textView) {
        textView.setText(getAppContext().getString(R.string.new_registration_title));
    }

    @Override
    public void hideTextView(TextView textView) {
        textView.setText(getAppContext().getString(R.string.registration_classic_welcome_title));
    }

    /**
     * This and the next two checkbox hooks all set VISIBLE, so every checkbox they receive is
     * shown.
     */
    @Override
    public void showCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDataTermsCheckbox(CheckBox checkBox) {
        checkBox.setVisibility(View.VISIBLE);
    }

    /**
     * This and the two link hooks after it show their text view and fill it with an HTML string
     * parsed by Html.fromHtml: terms with data, data terms, and marketing acceptance.
     */
    @Override
    public void showTermsText(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(getAppContext().getString(R.string.terms_and_conditions_with_data)));
    }

    @Override
    public void hideTermsLink(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(getAppContext().getString(R.string.data_terms_and_conditions)));
    }

    @Override
    public void hideDataTermsLink(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(getAppContext().getString(R.string.accept_marketing)));
    }

    /**
     * The main button keeps its visibility and only gets the register label; the two other buttons
     * are removed from the layout with GONE.
     */
    @Override
    public void showButton(Button button) {
        button.setText(getAppContext().getString(R.string.register_profile));
    }

    @Override
    public void hideButton(Button button) {
        button.setVisibility(View.GONE);
    }

    @Override
    public void hideAltButton(Button button) {
        button.setVisibility(View.GONE);
    }

    /**
     * The terms URL is written to the 'webLinkAddress' preference before the activity starts, so
     * it is already stored when the screen supplied by the navigation factory opens.
     */
    @Override
    public void openTermsPage(RegisterFragment registerFragment) {
        PreferencesHelper.setString(registerFragment.getActivity().getApplicationContext(), "webLinkAddress", registerFragment.getLocalizedString("application.settings.terms_url"));
        registerFragment.startActivity(new Intent(registerFragment.getActivity(), registerFragment.getMyDriveApplication().getNavigationFactory().termsViewActivityClass()));
    }

    /**
     * Same as openTermsPage but with the data-terms URL key. Both write one preference slot, so
     * the page opened last sets its value.
     */
    @Override
    public void openDataTermsPage(RegisterFragment registerFragment) {
        PreferencesHelper.setString(registerFragment.getActivity().getApplicationContext(), "webLinkAddress", registerFragment.getLocalizedString("application.settings.data_terms_url"));
        registerFragment.startActivity(new Intent(registerFragment.getActivity(), registerFragment.getMyDriveApplication().getNavigationFactory().termsViewActivityClass()));
    }


    /**
     * Shows a non-cancelable dialog about marketing acceptance that closes only through its OK
     * button.
     */
    @Override
    public void onExtraTextClicked(RegisterFragment registerFragment) {
        new MaterialDialog.Builder(registerFragment.getActivity())
                .title("")
                .content(R.string.marketing_accept_info)
                .positiveText(R.string.ok)
                .cancelable(false)
                .onPositive((dialog1, action) -> dialog1.dismiss())
                .show();
    }

    /**
     * Nothing happens unless all four inputs pass. input1 goes through this helper's isFieldValid
     * and the others through the cached repository's. The && chain stops at the first failing
     * input, so the inputs after it are not checked on that call.
     */
    @Override
    public void submitRegistration(RegisterFragment registerFragment) {
        if (isFieldValid(registerFragment.input1) &&
                registerFragment.getMyDriveApplication().getCachedRepository().isFieldValid(registerFragment.input2) &&
                registerFragment.getMyDriveApplication().getCachedRepository().isFieldValid(registerFragment.input3) &&
                registerFragment.getMyDriveApplication().getCachedRepository().isFieldValid(registerFragment.input4)) {

            // checkbox1 and checkbox2 must both be ticked; checkbox3 is optional and only sets the
            // marketing flag. If either required box is unticked, a terms dialog is shown and
            // nothing is stored.
            if (registerFragment.checkbox1.isChecked() && registerFragment.checkbox2.isChecked()) {
                registerFragment.getMyDriveApplication().getCachedRepository().setAcceptMarketing(registerFragment.checkbox3.isChecked());
                // input3 passed validation above but is not stored; only input1, input2 and input4
                // are.
                registerFragment.getMyDriveApplication().getCachedRepository().storeFieldValue(registerFragment.input1);
                registerFragment.getMyDriveApplication().getCachedRepository().storeFieldValue(registerFragment.input2);
                registerFragment.getMyDriveApplication().getCachedRepository().storeFieldValue(registerFragment.input4);

                RegisterActivity activity = (RegisterActivity) registerFragment.getActivity();
                // The fetching screen replaces the form before the registration call is made.
                activity.replaceFragment(new FetchingFragment(), 202);

                AppConfig config = ComponentLocator.getComponent(activity);
                // An empty server URL uses DriveSdk's default register. Otherwise 'account/' is
                // appended to the URL, so 'base/' becomes 'base/account/', and it is sent with the
                // client id, key and secret.
                if (config.getServerUrl().isEmpty()) {
                    DriveSdk.register(toRequestMap(), getSessionManager().getLocaleCode());
                }
                else {
                    DriveSdk.register(config.getServerUrl() + "account/", config.getClientId(), config.getAppKey(), config.getAppSecret(), toRequestMap(), getSessionManager().getLocaleCode());
                }
            } else {
                DialogUtils.showDialog(registerFragment.getActivity(), getAppContext().getString(R.string.terms_dialog_title), getAppContext().getString(R.string.terms_dialog_message));
            }
        }
    }

    /**
     * Builds a new map on each call with the keys 'email', 'password', 'birth_year' and
     * 'accept_marketing', filled from the inherited getters.
     */
    @Override
    public Map<String, Object> toRequestMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("email", getEmail());
        map.put("password", getPassword());
        map.put("birth_year", getBirthYear());
        map.put("accept_marketing", getAcceptMarketingFlag());

        return map;
    }

    /**
     * Validates the email input through the inherited emailError and setFieldError.
     */
    @Override
    public boolean validateName(EditText editText) {
        return setFieldError(editText, emailError(editText.getText().toString()));
    }

    /**
     * The text is recorded before it is checked, so a following validateActivationCode compares
     * against this value even if it failed validation.
     */
    @Override
    public boolean validateEmail(EditText editText) {
        firstPassword = editText.getText().toString();
        return setFieldError(editText, passwordError(editText.getText().toString()));
    }

    /**
     * Compares the confirmation with firstPassword, so validateEmail must have run first.
     */
    @Override
    public boolean validateActivationCode(EditText editText) {
        return setFieldError(editText, checkPasswordMatch(editText.getText().toString()));
    }

    /**
     * Validates the birth-year input through birthYearError.
     */
    @Override
    public boolean validateAccessCode(EditText editText) {
        return setFieldError(editText, birthYearError(editText.getText().toString()));
    }

    /**
     * Passes the current text, the recorded first password and the mismatch message to the
     * inherited mismatchError.
     */
    private String checkPasswordMatch(String password) {
        return mismatchError(password, firstPassword, getAppContext().getString(R.string.registerErrorMismatchingPassword));
    }

    /**
     * Returns null when the value passes. An empty value gives the empty-password message. If
     * PasswordValidator rejects the value under the rules enabled for the application context, a
     * long toast is shown and the invalid-password message is returned.
     */
    @Override
    public String passwordError(String value) {
        if (value.isEmpty()) {
            return getAppContext().getString(R.string.registerErrorEmptyPassword);
        }
        else {
            List<Integer> enabledRules = PasswordValidator.getEnabledRules(getAppContext().getApplicationContext());

            if (!PasswordValidator.validate(getAppContext().getApplicationContext(), value, enabledRules)) {
                Toast.makeText(getAppContext(), getAppContext().getResources().getString(R.string.invalid_password), Toast.LENGTH_LONG).show();
                return getAppContext().getString(R.string.registerErrorInvalidPassword);
            }
        }
        return null;
    }
}
