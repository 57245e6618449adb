/*
 * Declares the injector subcomponent for WelcomeActivity, with an abstract builder that dependency
 * injection extends to create it.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.register.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

public abstract class WelcomeActivityModule {

    public interface Subcomponent extends AndroidInjector<WelcomeActivity> {
        abstract class SubcomponentBuilder extends AndroidInjector.Builder<WelcomeActivity> {
        }
    }

}
