/*
 * Dagger module that builds the app's settings readers from the injected Context. ProfileSettings
 * is composed from the ApplicationSettings and ContractSettings bindings defined here, while the
 * autostart and record settings are separate Context-backed readers.
 */
package com.zennevel.mydriveapp.injection

import android.content.Context
import com.zennevel.config.ApplicationSettings
import com.zennevel.config.ContractSettings
import com.zennevel.mydriveapp.drive.RecordScreenFactories
import com.zennevel.mydriveapp.drive.RecordSettings
import com.zennevel.mydriveapp.settings.AutostartSettings
import com.zennevel.mydriveapp.settings.SettingsReaders
import com.zennevel.mydriveapp.userprofile.ProfileSettings
import com.zennevel.mydriveapp.userprofile.ProfileConfigProvider
import dagger.Module
import dagger.Provides

@Module
open class SettingsModule {
    /**
     * Unscoped: every request creates a new ApplicationSettings, so ProfileSettings receives its
     * own instances rather than shared ones.
     */
    @Provides
    fun provideApplicationSettings(context: Context): ApplicationSettings {
        return ApplicationSettings(context)
    }

    @Provides
    fun provideContractSettings(context: Context): ContractSettings {
        return ContractSettings(context)
    }

    /**
     * Dagger fills both parameters from the two providers above, and
     * ProfileConfigProvider.Settings combines them.
     */
    @Provides
    fun provideProfileSettings(
        applicationSettings: ApplicationSettings,
        contractSettings: ContractSettings
    ): ProfileSettings {
        return ProfileConfigProvider.Settings(applicationSettings, contractSettings)
    }

    /**
     * Binds AutostartSettings to a preference-backed reader, whatever the method name suggests.
     */
    @Provides
    fun provideApplicationConfigProviderSettings(context: Context): AutostartSettings {
        return SettingsReaders.PreferenceSettings(context)
    }

    @Provides
    fun provideRecordSettings(context: Context): RecordSettings {
        return RecordScreenFactories.ContextRecordSettings(
            context
        )
    }
}
