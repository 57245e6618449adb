/*
 * Form built with no application and no session manager; any button click throws a
 * RuntimeException instead of acting.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.widget.Button;

import com.zennevel.mydriveapp.register.RegisterFragment;

public class UnsupportedRegistrationForm extends RegistrationFormHelper {
    public UnsupportedRegistrationForm() {
        super(null, null);
    }

    @Override
    public void onButtonClicked(Button button, RegisterFragment fragment) {
        throw new RuntimeException("App's with registration type should not be used with a RegisterFragment");
    }
}
