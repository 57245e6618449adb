/*
 * Sets up the shared register form for new-user registration and forwards its clicks to the cached
 * repository helper. setupViews hides the logo and shows a header, the name, email and access-code
 * fields, the first checkbox with its terms text and the first button, hiding the other inputs and
 * buttons. All three checkbox-text clicks and all three button clicks pass the tapped view and
 * this fragment to that helper, which decides the response.
 */
package com.zennevel.mydriveapp.register;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper;

public class RegistrationFragment extends RegisterFragment {

    private YearValidator yearValidator;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        yearValidator = new YearValidator();
    }

    @Override
    public void setupViews() {
        logo.setVisibility(View.GONE);
        // Every handler below fetches the cached repository again rather than keeping this
        // reference, so each click uses whatever getCachedRepository returns at that moment.
        RegistrationFormHelper repository = getMyDriveApplication().getCachedRepository();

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
    public void onCheckbox1TextClick() {
        getMyDriveApplication().getCachedRepository().onCheckboxTextClicked(checkboxText1, this);
    }

    @Override
    public void onCheckbox2TextClick() {
        getMyDriveApplication().getCachedRepository().onCheckboxTextClicked(checkboxText2, this);
    }

    @Override
    public void onCheckbox3TextClick() {
        getMyDriveApplication().getCachedRepository().onCheckboxTextClicked(checkboxText3, this);
    }

    @Override
    public void onRegisterButton1Click() {
        getMyDriveApplication().getCachedRepository().onButtonClicked(button1, this);
    }

    @Override
    public void onRegisterButton2Click() {
        getMyDriveApplication().getCachedRepository().onButtonClicked(button2, this);
    }

    @Override
    public void onRegisterButton3Click() {
        getMyDriveApplication().getCachedRepository().onButtonClicked(button3, this);
    }

    /**
     * Returning false leaves option-menu items unhandled by this fragment, so the host activity or
     * other fragments may act on them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public String getAnalyticsLabel() {
        return "Registration";
    }

    @Override
    public int getRequestCode() {
        return 92;
    }
}
