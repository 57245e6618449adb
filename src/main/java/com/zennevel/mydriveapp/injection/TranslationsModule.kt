/*
 * Dagger module that supplies translation helpers built from the injected Context: a car name
 * provider backed by translated names, and the application translations object.
 */
package com.zennevel.mydriveapp.injection

import android.content.Context
import com.zennevel.config.ApplicationTranslations
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider
import com.zennevel.mydriveapp.mydriveclasses.CarNames
import dagger.Module
import dagger.Provides

@Module
open class TranslationsModule {
    @Provides
    fun provideCarNameProvider(context: Context): CarNameProvider {
        return CarNames.CarNameHolder.TranslatedCarNames(context)
    }

    @Provides
    fun provideApplicationTranslations(context: Context): ApplicationTranslations {
        return ApplicationTranslations(context)
    }
}
