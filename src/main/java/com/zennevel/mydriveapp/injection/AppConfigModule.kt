/*
 * Dagger module that supplies locale settings and picks which registration form helper the app
 * uses. The helper choice reads registrationType from the component that ComponentLocator returns
 * for the Application, and maps each known string to one helper class. Only the phone branch uses
 * the config loader and shared preferences, but Dagger must still resolve all four parameters for
 * every branch.
 */
package com.zennevel.mydriveapp.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.zennevel.mydriveapp.ComponentLocator
import com.zennevel.mydriveapp.mydriveclasses.ClientIdRegistrationForm
import com.zennevel.mydriveapp.mydriveclasses.BasicRegistrationForm
import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper
import com.zennevel.mydriveapp.mydriveclasses.LoginFormHelper
import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository
import com.zennevel.mydriveapp.mydriveclasses.PhoneRegistrationForm
import com.zennevel.mydriveapp.mydriveclasses.UnsupportedRegistrationForm
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider
import com.zennevel.mydriveapp.utils.ConfigLoader
import com.zennevel.mydriveapp.utils.LocaleSettings
import dagger.Module
import dagger.Provides

@Module
class AppConfigModule {
    @Provides
    fun provideLocaleSettings(context: Context): LocaleSettings {
        return AndroidLocaleProvider(context);
    }

    /**
     * Chooses the RegistrationFormHelper implementation from the component's registrationType string, and
     * the strings must match exactly.
     */
    @Provides
    fun provideRegistrationFormHelper(
        app: Application,
        configManager: ConfigLoader,
        localeProvider: LocaleSettings,
        sharedPreferences: SharedPreferences
    ): RegistrationFormHelper {
        // No scope annotation is present, so each injection reads registrationType again and
        // builds a fresh helper.
        val registrationType = ComponentLocator.getComponent(app).registrationType
        // Example: "OAUTH2" yields UnsupportedRegistrationForm, while any unlisted value throws
        // IllegalStateException when the helper is injected, not at compile time.
        return when (registrationType) {
            "REGISTRATION_EMAIL_PASSWORD" -> LoginFormHelper(app, localeProvider)
            "OAUTH2" -> UnsupportedRegistrationForm()
            "PHONE_NUMBER" -> PhoneRegistrationForm(
                app, configManager, localeProvider, PhoneIdentifierRepository(sharedPreferences)
            )
            "CLIENT_ID" -> ClientIdRegistrationForm(app, localeProvider)
            "ACCESS_CODE" -> BasicRegistrationForm(app, localeProvider)
            else -> throw IllegalStateException("Unknown registrationType = " + registrationType)
        }
    }
}
