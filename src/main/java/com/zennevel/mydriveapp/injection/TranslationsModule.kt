package com.zennevel.mydriveapp.injection

import android.content.Context
import com.zennevel.config.ApplicationTranslations
import com.zennevel.mydriveapp.mydriveclasses.AppTranslations
import com.zennevel.mydriveapp.mydriveclasses.CarNameHolder
import dagger.Module
import dagger.Provides

@Module
open class TranslationsModule {
    /**
     * Binds AppTranslations to CarNameHolder.TranslatedCarNames; with no scope annotation, each
     * injection gets a new instance.
     */
    @Provides
    fun provideAppTranslations(context: Context): AppTranslations {
        return CarNameHolder.TranslatedCarNames(context)
    }

    @Provides
    fun provideApplicationTranslations(context: Context): ApplicationTranslations {
        return ApplicationTranslations(context)
    }
}
