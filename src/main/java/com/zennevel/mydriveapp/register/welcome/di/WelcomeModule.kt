/*
 * Dagger module that supplies the welcome screen's dependencies from its WelcomeActivity:
 * translations built with the activity as Context, and the activity itself as the WelcomeView.
 */
package com.zennevel.mydriveapp.register.welcome.di

import android.content.Context
import com.zennevel.config.WelcomeTranslations
import com.zennevel.mydriveapp.register.welcome.WelcomeActivity
import com.zennevel.mydriveapp.register.welcome.WelcomeView
import dagger.Module
import dagger.Provides

@Module
class WelcomeModule {
    @Provides
    fun provideTranslations(activity: WelcomeActivity): WelcomeTranslations {
        return WelcomeTranslations(activity as Context)
    }

    @Provides
    fun provideView(activity: WelcomeActivity): WelcomeView {
        // The activity is handed back unchanged, so any WelcomeView injection for this screen gets
        // this same activity instance.
        return activity
    }
}
