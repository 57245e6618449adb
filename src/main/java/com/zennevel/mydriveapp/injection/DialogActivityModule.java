/*
 * Declares the injector subcomponent for DialogActivity, with a builder that AndroidInjector uses
 * to create it.
 */
package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.notification.DialogActivity;

import dagger.android.AndroidInjector;

public abstract class DialogActivityModule {

    public interface DialogActivitySubcomponent extends AndroidInjector<DialogActivity> {
        abstract class Builder extends AndroidInjector.Builder<DialogActivity> { }
    }

}
