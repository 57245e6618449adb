package com.zennevel.mydriveapp;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** RxJava's IO and RxAndroid's main-thread schedulers run work at once, for tests that drive the SDK directly. */
public final class ImmediateSchedulers {

    private ImmediateSchedulers() {
    }

    public static void install() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // Another test of this sandbox may have read the main-thread scheduler already.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
    }

    public static void reset() {
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }
}
