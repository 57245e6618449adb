/*
 * Sets SplashActivity's four injected fields directly, with one static setter each. This works
 * because the fields are package-visible and this class is in the same package. Each setter only
 * assigns the value, with no checks.
 */
package com.zennevel.mydriveapp.splash;

import com.zennevel.config.SplashScreenTranslations;
import com.zennevel.mydriveapp.update.UpdateHandler;
import com.zennevel.sdk.SdkStatus;

import io.reactivex.disposables.CompositeDisposable;

public final class SplashActivityInjector {
    public static void setDisposables(SplashActivity obj, CompositeDisposable disposables) {
        obj.disposables = disposables;
    }

    public static void setTracker(SplashActivity obj, UpdateHandler tracker) {
        obj.tracker = tracker;
    }

    public static void setStrings(SplashActivity obj, SplashScreenTranslations strings) {
        obj.strings = strings;
    }

    public static void setRegistrationStatus(SplashActivity obj, SdkStatus registrationStatus) {
        obj.registrationStatus = registrationStatus;
    }
}
