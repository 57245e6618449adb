package com.zennevel.mydriveapp.splash.di;

import com.zennevel.config.SplashScreenTranslations;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.splash.SplashActivity;
import com.zennevel.sdk.SdkStatus;

/**
 * What SplashActivity gets injected: its dialog texts and the status of the SDK's start.
 */
public class SplashPresenterModule {

    public SplashScreenTranslations provideTranslations(SplashActivity activity) {
        return new SplashScreenTranslations(activity);
    }

    public SdkStatus provideStatus(MyDriveApplication application) {
        return application.consumeSdkStatus();
    }
}
