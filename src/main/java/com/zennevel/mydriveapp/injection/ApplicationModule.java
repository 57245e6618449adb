package com.zennevel.mydriveapp.injection;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.zennevel.config.ApplicationSettings;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.dialog.DialogManager;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.notification.scorefreeze.PushTokenRegistrar;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

/**
 * Application-wide Android services and helpers.
 */
public class ApplicationModule {

    Context provideContext(Application application) {
        return application;
    }

    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    AppLogger provideAppLogger() {
        return new DefaultAppLogger();
    }

    AlarmManager provideAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    FirebaseTokenProvider provideFirebaseTokenProvider(Application application) {
        return new FirebaseTokenProvider(((MyDriveApplication) application).getFirebaseInstance());
    }

    DialogRegistry<Dialog> provideDialogRegistry() {
        return new DialogManager();
    }

    NavigationFactory provideNavigationFactory(MyDriveApplication application) {
        return application.getNavigationFactory();
    }

    Resources provideResources(Context context) {
        return context.getResources();
    }

    PushTokenRegistrar providePushTokenRegistrar(Context context, ApplicationSettings settings) {
        return new PushTokenRegistrar(context, settings);
    }
}
