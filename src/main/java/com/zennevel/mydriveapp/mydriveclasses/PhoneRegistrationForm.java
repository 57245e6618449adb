/*
 * Registration form that turns the access-code field into a numeric phone field and checks the
 * phone with a digits-only rule. Submitting validates and stores the first three inputs, requires
 * terms acceptance, and saves the phone identifier through the injected repository. It then shows
 * the progress screen, applies a locale identifier derived from the phone through ConfigLoader,
 * and registers through DriveSdk. The fourth input is neither validated nor stored on this path.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;
import android.text.InputType;
import android.widget.EditText;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.register.FetchingFragment;
import com.zennevel.mydriveapp.register.RegisterActivity;
import com.zennevel.mydriveapp.register.RegisterFragment;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DialogUtils;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.sdk.DriveSdk;

public class PhoneRegistrationForm  extends RegistrationFormHelper {
    private final ConfigLoader registrationService;
    private final PhoneIdentifierRepository registrar;

    public PhoneRegistrationForm(Application application, ConfigLoader registrationService, LocaleSettings sessionManager, PhoneIdentifierRepository registrar) {
        super(application, sessionManager);
        this.registrar = registrar;
        this.registrationService = registrationService;
    }

    @Override
    public void configureAccessCodeField(EditText editText) {
        editText.setHint(getAppContext().getString(R.string.registerHintPhone));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setTag("phone");
        if(!"".equals(getPhone())) {
            editText.setText(getPhone());
        }
    }

    @Override
    public boolean validateActivationCode(EditText editText) {
        // isFieldValid calls this for the third input; empty text or any non-digit, as in "0712
        // 345", gives the phone error.
        return setFieldError(editText, phoneError(editText.getText().toString()));
    }

    @Override
    public void submitRegistration(RegisterFragment fragment){
        if (!isFieldValid(fragment.input1) || !fragment.getMyDriveApplication().getRepository().isFieldValid(fragment.input2)
                || !fragment.getMyDriveApplication().getRepository().isFieldValid(fragment.input3)) {
            return;
        }

        // Checked after field validation, so field errors show before the terms dialog.
        if (!checkTermsAccepted(fragment)) {
            DialogUtils.showDialog(fragment.getActivity(),
                    fragment.getString(R.string.terms_dialog_title),
                    fragment.getString(R.string.terms_dialog_message));
            return;
        }

        fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input1);
        fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input2);
        fragment.getMyDriveApplication().getRepository().storeFieldValue(fragment.input3);

        // Saved before the SDK call, using the phone held in this form's own stored values.
        registrar.savePhoneIdentifier(getPhone());

        // Show the progress screen
        RegisterActivity activity = (RegisterActivity) fragment.getActivity();
        activity.replaceFragment(new FetchingFragment(), 203);

        // Reads the phone from the application's repository, not from this form's map.
        registrationService.applyLocaleIdentifier(activity.getApplicationContext(), new LocalFileContentProvider(), activity.getMyDriveApp().getRepository().getPhone());
        DriveSdk.register(toRequestMap(), getSessionManager().getLocaleCode());
    }
}
