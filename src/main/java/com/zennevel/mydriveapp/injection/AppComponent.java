package com.zennevel.mydriveapp.injection;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;

import dagger.android.AndroidInjector;

/**
 * The application component: DaggerAppComponent builds it from the seeded application and injects
 * the application, the activities of its activity injector and the Microbox receiver.
 */
public interface AppComponent extends AndroidInjector<MyDriveApplication> {
    @Override
    void inject(MyDriveApplication app);

    abstract class Builder extends AndroidInjector.Builder<MyDriveApplication> {
        @Override
        public abstract AppComponent build();
    }
}
