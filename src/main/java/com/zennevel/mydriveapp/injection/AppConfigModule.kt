package com.zennevel.mydriveapp.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.zennevel.mydriveapp.ComponentLocator
import com.zennevel.mydriveapp.mydriveclasses.ClientIdRegistrationForm
import com.zennevel.mydriveapp.mydriveclasses.BasicRegistrationForm
import com.zennevel.mydriveapp.mydriveclasses.LoginDetails
import com.zennevel.mydriveapp.mydriveclasses.LoginFormHelper
import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository
import com.zennevel.mydriveapp.mydriveclasses.PhoneRegistrationForm
import com.zennevel.mydriveapp.mydriveclasses.UnsupportedRegistrationForm
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider
import com.zennevel.mydriveapp.utils.ConfigManager
import com.zennevel.mydriveapp.utils.LocaleProvider
import dagger.Module
import dagger.Provides

@Module
class AppConfigModule {
    @Provides
    fun provideLocaleProvider(context: Context): LocaleProvider {
        return AndroidLocaleProvider(context);
    }

    /**
     * Chooses the LoginDetails implementation from the component's registrationType string, and
     * the strings must match exactly.
     */
    @Provides
    fun provideLoginDetails(
        app: Application,
        configManager: ConfigManager,
        localeProvider: LocaleProvider,
        sharedPreferences: SharedPreferences
    ): LoginDetails {
        // The registration type comes from the component found through the Application, not from
        // ConfigManager.
        val registrationType = ComponentLocator.getComponent(app).registrationType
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
