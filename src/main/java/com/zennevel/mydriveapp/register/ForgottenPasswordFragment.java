/*
 * Sets up the shared register form for password recovery and sends the first button's click to the
 * same local repository helper. setupViews shows the logo, a header, the name, email and
 * access-code fields, the first checkbox with its terms text and the first button, and hides the
 * rest. Options-menu items are not consumed here.
 */
package com.zennevel.mydriveapp.register;

import android.view.MenuItem;
import android.view.View;

import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper;

public class ForgottenPasswordFragment extends RegisterFragment {

    @Override
    public void setupViews() {
        logo.setVisibility(View.VISIBLE);
        requiredPrompt.setVisibility(View.GONE);

        // Both setupViews and onRegisterButton1Click go through getLocalRepository, whereas
        // RegistrationFragment uses the cached repository for the same form.
        RegistrationFormHelper repository = getMyDriveApplication().getLocalRepository();

        repository.showDetailsHeader(headerText1);
        repository.hideTextView(headerText2);
        repository.configureNameField(input1);
        repository.configureEmailField(input2);
        repository.configureAccessCodeField(input3);
        repository.hideField(input4);
        repository.showCheckbox(checkbox1);
        repository.hideCheckbox(checkbox2);
        repository.hideDataTermsCheckbox(checkbox3);
        repository.showTermsText(checkboxText1);
        repository.hideTermsLink(checkboxText2);
        repository.hideDataTermsLink(checkboxText3);
        repository.showButton(button1);
        repository.hideButton(button2);
        repository.hideAltButton(button3);
    }

    @Override
    public void onRegisterButton1Click() {
        getMyDriveApplication().getLocalRepository().onButtonClicked(button1, this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public String getAnalyticsLabel() {
        return "Forgotten-Password";
    }

    @Override
    public int getRequestCode() {
        return 93;
    }
}
