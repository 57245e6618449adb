/*
 * Looks up the three texts of the splash screen's re-registration dialog (title, body and positive
 * button) from ConfigLoader under splash_screen.translations, each on every call.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class SplashScreenTranslations {
    private final Context context;

    public SplashScreenTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    /**
     * Each of the three getters returns ConfigLoader's string as is; none is formatted or combined
     * with the others here.
     */
    public String getReRegistrationRequiredDialogTitle() {

        return ConfigLoader.getString(context, "splash_screen.translations.re_registration_required_dialog_title");
    }

    public String getReRegistrationRequiredDialogContent() {

        return ConfigLoader.getString(context, "splash_screen.translations.re_registration_required_dialog_content");
    }

    public String getReRegistrationRequiredDialogPositiveButtonTitle() {

        return ConfigLoader.getString(context, "splash_screen.translations.re_registration_required_dialog_positive_button_title");
    }
}
