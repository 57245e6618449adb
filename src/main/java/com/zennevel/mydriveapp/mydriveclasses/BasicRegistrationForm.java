/*
 * Registration form that uses every default of RegistrationFormHelper unchanged, only passing its
 * application and locale settings on.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Application;

import com.zennevel.mydriveapp.utils.LocaleSettings;

public class BasicRegistrationForm extends RegistrationFormHelper {
    public BasicRegistrationForm(Application application, LocaleSettings sessionManager) {
        super(application, sessionManager);
    }
}
