/*
 * Declares the injector subcomponent for MicroboxActivity, with an abstract builder that
 * dependency injection subclasses to create it.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.bluetooth.microbox.MicroboxActivity;

import dagger.android.AndroidInjector;

public abstract class MicroboxActivityModule {

    public interface Subcomponent extends AndroidInjector<MicroboxActivity> {
        abstract class SubcomponentBuilder extends AndroidInjector.Builder<MicroboxActivity> {
        }
    }

}
