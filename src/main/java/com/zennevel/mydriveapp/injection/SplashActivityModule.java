/*
 * Declares the injector subcomponent for SplashActivity, together with an abstract builder that
 * dependency injection extends.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.splash.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {

    public interface Subcomponent extends AndroidInjector<SplashActivity> {
        abstract class SubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }

}
